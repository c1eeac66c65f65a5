/*
 * An immutable copy of a filled builder; later changes to the builder do not reach it.
 */
package telemetry;

import events.ImageDetailsBuilder;

public final class ImageDetails {
    public final ImageFormat format;
    public final ImageSource source;
    public final int byteCount;
    public final int height;
    public final int width;
    public final long durationMs;
    public final int rotation;

    /**
     * Each field is copied one to one, so a field left unset in the builder keeps its default,
     * such as null or 0.
     */
    public ImageDetails(ImageDetailsBuilder builder) {
        this.format = builder.format;
        this.source = builder.source;
        this.byteCount = builder.byteCount;
        this.height = builder.height;
        this.width = builder.width;
        this.durationMs = builder.durationMs;
        this.rotation = builder.rotation;
    }
}
