/*
 * Holds a supplier of executors; SdkContext gives one returning SharedExecutor.INSTANCE.
 */
package runtime;

import java.util.function.Supplier;

public final class ExecutorSelector {
    public final Supplier executorProvider;

    public ExecutorSelector(Supplier executorProvider) {
        this.executorProvider = executorProvider;
    }
}
