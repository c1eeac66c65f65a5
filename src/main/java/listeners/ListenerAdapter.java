/*
 * Adapts a completed task to the success handler so it can sit in a task's listener queue.
 */
package listeners;

import java.util.function.Consumer;

import recognition.RecognitionSuccessHandler;

import tasks.Task;

/**
 * Hands a successful task's result to the handler.
 */
public final class ListenerAdapter implements Consumer<Task> {
    public final RecognitionSuccessHandler handler;
    public final int kind;

    public ListenerAdapter(RecognitionSuccessHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void accept(Task task) {
        // A failed task is ignored here; TaskCallback handles the failure case on the same task.
        if (task.isSuccessful()) {
            // The result is passed untyped; the handler casts it to TextHolder.
            handler.onSuccess(task.getResult());
        }
    }
}
