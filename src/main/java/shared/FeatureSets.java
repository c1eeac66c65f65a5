/*
 * Returns an immutable set holding just the given name.
 */
package shared;

import java.util.Collections;
import java.util.Set;

public final class FeatureSets {
    public static Set of(String name) {
        return Collections.singleton(name);
    }
}
