package collect;

import java.util.Collection;

public final class Iterables {
    /**
     * A collection's size, or 10 for any other iterable.
     */
    public static int sizeOrDefault(Iterable iterable) {
        // Other iterables aren't walked, so 10 is not their real size.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
