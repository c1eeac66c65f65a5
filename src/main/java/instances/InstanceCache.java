package instances;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes one value for each distinct key, once, and hands it out again for equal keys.
 */
public abstract class InstanceCache {
    private final Map values = new HashMap();

    /**
     * create runs under the lock, so racing callers still get one value per key, but a slow create
     * blocks every get.
     */
    public synchronized Object get(Object key) {
        Object value = values.get(key);
        // A null from create isn't remembered; the next get calls create again.
        if (value == null) {
            value = create(key);
            values.put(key, value);
        }
        return value;
    }

    protected abstract Object create(Object key);
}
