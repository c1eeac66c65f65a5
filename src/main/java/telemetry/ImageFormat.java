/*
 * Image formats; EventLogger prints this value.
 */
package telemetry;

public enum ImageFormat {
    BITMAP
}
