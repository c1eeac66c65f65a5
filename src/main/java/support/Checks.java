/*
 * Parameter and equality checks that treat null explicitly.
 */
package support;

public final class Checks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            // Example: a null "bitmap" gives the message "Parameter bitmap must not be null".
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; null and a non-null value are not.
        return first == null ? second == null : first.equals(second);
    }
}
