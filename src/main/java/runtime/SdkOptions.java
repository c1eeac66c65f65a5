/*
 * An empty class that SdkContext registers at construction.
 */
package runtime;

public final class SdkOptions {
}
