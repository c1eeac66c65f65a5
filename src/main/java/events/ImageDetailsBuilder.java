/*
 * Mutable fields to fill one by one; ImageDetails copies them into final fields.
 */
package events;

import telemetry.ImageFormat;
import telemetry.ImageSource;

public final class ImageDetailsBuilder {
    public ImageFormat format;
    public ImageSource source;
    public int byteCount;
    public int height;
    public int width;
    public long durationMs;
    public int rotation;
}
