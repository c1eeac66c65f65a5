/*
 * The flag is volatile, so a cancel on one thread is seen by task threads.
 */
package cancel;

public final class CancellationToken {
    volatile boolean requested;

    public boolean isCancellationRequested() {
        return requested;
    }
}
