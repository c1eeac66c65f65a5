package vision;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * Keeps released frame buffers for reuse, at most MAX_SIZE of them; extra buffers are dropped.
 */
public final class BufferPool {
    private static final int MAX_SIZE = 4;
    private static final ArrayDeque<ByteBuffer> pool = new ArrayDeque<>();

    public static synchronized void release(ByteBuffer buffer) {
        // clear() resets position and limit but keeps the bytes; a fifth buffer is dropped.
        buffer.clear();
        if (pool.size() < MAX_SIZE) {
            pool.add(buffer);
        }
    }
}
