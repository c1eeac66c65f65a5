/*
 * Hands out recognizer backends that share one model loader, one per distinct options key.
 */
package recognizer;

import instances.InstanceCache;

import runtime.ExecutorSelector;

public final class RecognizerFactory {
    public final InstanceCache instances;
    public final ExecutorSelector executors;

    public RecognizerFactory(final ModelLoader loader, ExecutorSelector executors) {
        this.instances = new InstanceCache() {
            @Override
            protected Object create(Object options) {
                // The options key is not read; because all RecognizerOptions are equal, the cache
                // keeps one backend for them.
                return new RecognizerBackend(loader);
            }
        };
        this.executors = executors;
    }
}
