package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A result to come. Each queued listener entry is handed the complete task exactly once, on its
 * own executor, whether it was queued before or after completion.
 */
public class Task {
    public final Queue listeners = new ConcurrentLinkedQueue();
    /**
     * complete, result and exception are guarded by this lock; the listener queue needs no lock.
     */
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        synchronized (this) {
            this.result = result;
            complete = true;
        }
        // Runs outside the lock, so dispatching listeners doesn't hold it.
        flushListeners();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            this.exception = exception;
            complete = true;
        }
        flushListeners();
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Must also be called after queueing an entry, or an entry added after completion never runs.
     */
    public void flushListeners() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        // poll removes each entry, so concurrent flushes hand an entry over only once.
        for (ListenerEntry entry; (entry = (ListenerEntry) listeners.poll()) != null; ) {
            final ListenerEntry listener = entry;
            listener.executor.execute(() -> listener.listener.accept(this));
        }
    }
}
