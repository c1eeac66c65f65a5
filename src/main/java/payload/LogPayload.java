/*
 * Carries image details that EventLogger reads; the boolean argument is not stored.
 */
package payload;

import telemetry.ImageDetails;

public final class LogPayload {
    public final int kind;
    public ImageDetails imageInfo;

    public LogPayload(int kind, boolean flag) {
        this.kind = kind;
    }
}
