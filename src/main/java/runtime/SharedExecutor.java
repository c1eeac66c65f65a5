/*
 * A single background executor shared by the whole process, as the only enum constant.
 */
package runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs its tasks in order on one background thread.
 */
public enum SharedExecutor implements Executor {
    INSTANCE;

    /**
     * The thread is a daemon, so queued work does not keep the process alive, and it is named for
     * logs and dumps.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread worker = new Thread(runnable, "ocr-background");
        worker.setDaemon(true);
        return worker;
    });

    @Override
    public void execute(Runnable runnable) {
        thread.execute(runnable);
    }
}
