package buffer;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable byte buffer: bytes are written at the end and read from the front.
 */
public final class DataBuffer {
    /**
     * Must always equal the number of held bytes; every write and read keeps the two in step.
     */
    public long size;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void writeByte(int value) {
        // Only the low eight bits of value are stored.
        bytes.write(value);
        size++;
    }

    public void writeUtf8(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        bytes.write(data, 0, data.length);
        size += data.length;
    }

    /**
     * Removes and returns the first count bytes; EOFException when fewer are held.
     */
    public byte[] readBytes(long count) throws EOFException {
        if (count > size) {
            throw new EOFException("Asked for " + count + " bytes, " + size + " held");
        }
        // Copies everything and writes the rest back, so each read costs the full held size.
        // Example: with 10 held, readBytes(4) returns the first 4 and leaves 6.
        byte[] all = bytes.toByteArray();
        bytes.reset();
        bytes.write(all, (int) count, all.length - (int) count);
        size -= count;
        return Arrays.copyOf(all, (int) count);
    }
}
