/*
 * An empty class with no fields or methods.
 */
package frame;

public final class FrameInfo {
}
