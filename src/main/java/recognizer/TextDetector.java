/*
 * A detector that pairs a backend with an executor and can be closed, which sets its closed flag
 * and cancels the token that tasks run through its TaskRunner check.
 */
package recognizer;

import cancel.CancellationSource;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import options.RecognizerOptions;

import tasks.TaskRunner;

public final class TextDetector {
    public final RecognizerBackend backend;
    public final Executor executor;
    public final AtomicBoolean closed = new AtomicBoolean();
    public final TaskRunner taskRunner = new TaskRunner();
    public final CancellationSource cancellation = new CancellationSource();

    /**
     * The features set and options are not stored.
     */
    public TextDetector(RecognizerBackend backend, Executor executor, Set features, RecognizerOptions options) {
        this.backend = backend;
        this.executor = executor;
    }

    /**
     * Closes the detector and cancels the tasks that have not started yet.
     */
    public void close() {
        closed.set(true);
        // Tasks already running finish; those still queued see the token and fail with a
        // CancellationException. Calling close again changes nothing further.
        cancellation.cancel();
    }
}
