package tasks;

import cancel.CancellationToken;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskRunner {
    /**
     * Returns a task at once and runs the callable on the executor. A cancelled token fails the
     * task; else it gets the callable's result or its exception.
     */
    public Task run(Executor executor, final Callable callable, final CancellationToken token) {
        final Task task = new Task();
        executor.execute(() -> {
            // The token is read only before the call starts; a cancel during the call doesn't stop
            // it.
            if (token.isCancellationRequested()) {
                task.setException(new CancellationException("The task was cancelled."));
                return;
            }
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
