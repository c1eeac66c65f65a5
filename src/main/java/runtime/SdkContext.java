/*
 * A process-wide registry that hands out objects by class. Some are made at construction; others
 * come from factories on first request and are kept, so later requests get the same object. All
 * access is synchronized on the one instance.
 */
package runtime;

import app.ocr.OcrPlugin;

import components.InstanceContainer;
import components.InstanceFactory;

import java.util.HashMap;
import java.util.Map;

import models.ModelRegistry;

import recognizer.ModelLoader;
import recognizer.RecognizerFactory;

/**
 * The process-wide component container. A type with a factory is created on first use and kept.
 */
public final class SdkContext implements InstanceContainer {
    /**
     * Created on the first getInstance call and kept for the process.
     */
    private static SdkContext instance;
    private final Map instances = new HashMap();
    private final Map factories = new HashMap();

    private SdkContext() {
        // Registering itself lets factories ask the container for the container.
        instances.put(SdkContext.class, this);
        instances.put(SdkOptions.class, new SdkOptions());
        instances.put(ModelLoader.class, new ModelLoader());
        instances.put(ExecutorSelector.class, new ExecutorSelector(() -> SharedExecutor.INSTANCE));
        // These factories run only when their type is first requested.
        factories.put(RecognizerFactory.class, new OcrPlugin(2));
        factories.put(ModelRegistry.class, new OcrPlugin(19));
        factories.put(OptionsHolder.class, new OcrPlugin(0));
    }

    public static synchronized SdkContext getInstance() {
        if (instance == null) {
            instance = new SdkContext();
        }
        return instance;
    }

    @Override
    public synchronized Object get(Class type) {
        Object value = instances.get(type);
        // A type with neither an instance nor a factory gives null.
        if (value == null && factories.containsKey(type)) {
            value = ((InstanceFactory) factories.get(type)).create(this);
            // The made value is stored, so the factory runs once per type unless it returned null,
            // in which case it runs again on the next call.
            instances.put(type, value);
        }
        return value;
    }
}
