/*
 * Pairs a task listener with the executor it must run on.
 */
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ListenerEntry {
    public final Executor executor;
    /**
     * Task.flushListeners polls each entry once and runs it on its executor.
     */
    public final Consumer<Task> listener;

    public ListenerEntry(Executor executor, Consumer<Task> listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
