package wrap;

import android.os.Binder;

/**
 * Carries an object through a binder in this process.
 */
public final class Wrapper extends Binder {
    private final Object object;

    public Wrapper(Object object) {
        this.object = object;
    }

    /**
     * Only works in-process, where the receiver gets this same Wrapper back.
     */
    public static Object unwrap(Wrapper wrapper) {
        return wrapper.object;
    }
}
