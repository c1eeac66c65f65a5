/*
 * MAIN is a shared executor that posts work to the main thread.
 */
package tasks;

public final class TaskExecutors {
    public static final MainExecutor MAIN = new MainExecutor();
}
