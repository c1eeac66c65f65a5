/*
 * An empty class, used as a key whose instance SdkContext creates.
 */
package runtime;

public final class OptionsHolder {
}
