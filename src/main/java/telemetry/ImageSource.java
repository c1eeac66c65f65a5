/*
 * Image sources; EventLogger prints this value.
 */
package telemetry;

public enum ImageSource {
    BITMAP
}
