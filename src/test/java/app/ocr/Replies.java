package app.ocr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import channel.ChannelResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's side of a method call: records each reply, e.g. [error, code, message, details].
 */
final class Replies implements ChannelResult {
    /**
     * Each reply is stored as a list whose first item names its kind.
     */
    final List<List<Object>> received = new ArrayList<>();

    @Override
    public void success(Object result) {
        received.add(Arrays.asList("success", result));
    }

    @Override
    public void error(String code, String message, Object details) {
        received.add(Arrays.asList("error", code, message, details));
    }

    @Override
    public void notImplemented() {
        received.add(Arrays.asList("notImplemented"));
    }

    /** Runs the main looper until a reply has come, then a little longer to catch a second one. */
    List<Object> await() throws InterruptedException {
        // Up to 3000 rounds of 10 ms, about 30 s, before giving up.
        for (int i = 0; i < 3000 && received.isEmpty(); i++) {
            // Robolectric runs posted main-looper tasks only when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last pause and idle let a stray second reply land before counting.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // No reply and more than one reply both fail.
        if (received.size() != 1) {
            throw new AssertionError("Expected one reply, got " + received);
        }
        return received.get(0);
    }
}
