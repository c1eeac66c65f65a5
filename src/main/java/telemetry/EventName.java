/*
 * Event names; the single constant labels each line EventLogger writes.
 */
package telemetry;

public enum EventName {
    INPUT_IMAGE_CONSTRUCTION
}
