/*
 * Mutable holder pairing event options with a log payload in public fields.
 */
package vision;

import payload.LogPayload;

import telemetry.EventOptions;

public final class LogEvent {
    public EventOptions options;
    public LogPayload payload;
}
