/*
 * Runs Tesseract over an Android bitmap and returns the whole text plus each word with its box.
 * The engine is made lazily by ModelLoader and reused, and recognize is synchronized, so one call
 * at a time uses it.
 */
package recognizer;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import errors.DetectorException;

import image.BitmapImage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.tesseract.ResultIterator;
import org.bytedeco.tesseract.TessBaseAPI;

import shared.RawTextElement;

import static org.bytedeco.tesseract.global.tesseract.RIL_WORD;

import text.TextHolder;

/**
 * Reads text from a bitmap with the engine that the loader gives, loaded on first use.
 */
public final class RecognizerBackend {
    public final ModelLoader loader;
    /**
     * Null until the first recognize call; guarded by the method's lock.
     */
    private TessBaseAPI engine;

    public RecognizerBackend(ModelLoader loader) {
        this.loader = loader;
    }

    public synchronized TextHolder recognize(BitmapImage image) throws DetectorException {
        // If loading throws, the engine stays null and the next call tries again.
        if (engine == null) {
            engine = loader.load();
        }
        // Other configs are copied to ARGB_8888 so each pixel takes exactly 4 bytes in the buffer
        // below.
        Bitmap bitmap = image.bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? image.bitmap
                : image.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Example: a 100 by 50 image needs 4 * 100 * 50 = 20000 bytes.
        ByteBuffer pixels = ByteBuffer.allocate(4 * image.width * image.height);
        bitmap.copyPixelsToBuffer(pixels);
        // Passes 4 bytes per pixel and 4 * width bytes per line, so 400 for width 100.
        engine.SetImage(pixels.array(), image.width, image.height, 4, 4 * image.width);
        String value = takeString(engine.GetUTF8Text());
        List elements = new ArrayList();
        ResultIterator words = engine.GetIterator();
        // A null iterator means no word data; the word list stays empty.
        if (words != null) {
            int[] left = new int[1], top = new int[1], right = new int[1], bottom = new int[1];
            // The do-while reads the word at the iterator's start before Next moves it on.
            do {
                String word = takeString(words.GetUTF8Text(RIL_WORD));
                // A word is kept only when it has text and a box; the one-element arrays receive
                // the box edges.
                if (word != null && words.BoundingBox(RIL_WORD, left, top, right, bottom)) {
                    Rect box = new Rect(left[0], top[0], right[0], bottom[0]);
                    // Corners go clockwise from top-left: top-left, top-right, bottom-right,
                    // bottom-left.
                    elements.add(new RawTextElement(word, box, new Point[] {new Point(box.left, box.top),
                            new Point(box.right, box.top), new Point(box.right, box.bottom), new Point(box.left, box.bottom)}));
                }
            } while (words.Next(RIL_WORD));
            words.deallocate();
        }
        // Null or whitespace-only text becomes null, while the word list is still returned.
        return new TextHolder(value == null || value.trim().isEmpty() ? null : value, elements);
    }

    /**
     * Decodes the native string as UTF-8 and frees it, so each pointer must pass through here
     * once; a null pointer gives null.
     */
    private static String takeString(BytePointer text) {
        if (text == null || text.isNull()) {
            return null;
        }
        String value = text.getString(StandardCharsets.UTF_8);
        text.deallocate();
        return value;
    }
}
