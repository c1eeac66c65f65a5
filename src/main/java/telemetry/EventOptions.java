/*
 * An empty class with no fields or methods.
 */
package telemetry;

public final class EventOptions {
}
