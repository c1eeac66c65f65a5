/*
 * Cancelling sets the flag on the shared token that tasks check.
 */
package cancel;

public final class CancellationSource {
    public final CancellationToken token = new CancellationToken();

    public void cancel() {
        token.requested = true;
    }
}
