/*
 * Builds an immutable one-entry map from a pair's first and second values.
 */
package collect;

import java.util.Collections;
import java.util.Map;

import tuples.KeyValue;

public final class Maps {
    public static Map mapOf(KeyValue pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }
}
