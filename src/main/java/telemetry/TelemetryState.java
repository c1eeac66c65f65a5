/*
 * Logs a start message once per process.
 */
package telemetry;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TelemetryState {
    private static final AtomicBoolean initialized = new AtomicBoolean();

    public static void ensureInitialized() {
        // compareAndSet lets only the first of several concurrent callers log.
        if (initialized.compareAndSet(false, true)) {
            Log.i("EventLogger", "Event logging started");
        }
    }
}
