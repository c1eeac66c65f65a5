/*
 * Drives OcrPlugin's "recognize" method end to end under Robolectric, playing the host: it builds
 * argument maps, sends a ChannelCall and reads the single reply that Replies collects as a list
 * starting with its status. One test draws known words into a PNG and checks the returned text,
 * size and word boxes. The other walks through each rejected request and checks the error code,
 * message and details at fixed positions of the reply.
 */
package app.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import base.ChannelCall;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecognizeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Draws each line in 48px black on white at x 40, with baselines 80 apart starting at y 90, so
     * a 640x240 image fits two lines at 90 and 170; the file lives in the temporary folder and is
     * removed after the test.
     */
    private File png(int width, int height, String... lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 40, 90 + 80 * i, paint);
        }
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Returns the one reply list, e.g. [success, result] or [error, code, message, details]; await
     * fails if none or more than one arrive.
     */
    private List<Object> recognize(Object arguments) throws Exception {
        Replies replies = new Replies();
        new OcrPlugin(0).onMethodCall(new ChannelCall("recognize", arguments), replies);
        return replies.await();
    }

    /**
     * HashMap keeps null values, which lets a test send imagePath as null instead of leaving the
     * key out.
     */
    private static Map<String, Object> request(String assetType, String sourceApp, Object imagePath) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("assetType", assetType);
        arguments.put("sourceApp", sourceApp);
        arguments.put("imagePath", imagePath);
        return arguments;
    }

    @Test
    public void recognizesTheWordsDrawnInAScreenshot() throws Exception {
        File shot = png(640, 240, "Fund balance", "Total 4821");
        List<Object> reply = recognize(request("FUND", "ALIPAY", shot.getPath()));
        assertEquals("success", reply.get(0));
        Map<?, ?> result = (Map<?, ?>) reply.get(1);
        String text = (String) result.get("text");
        for (String word : new String[] {"Fund", "balance", "Total", "4821"}) {
            assertTrue(text, text.contains(word));
        }
        // Width and height in the reply match the drawn bitmap; boxed Integers compare equal to
        // these int literals.
        assertEquals(640, result.get("width"));
        assertEquals(240, result.get("height"));
        List<?> elements = (List<?>) result.get("elements");
        // Four drawn words give four elements; each must appear in the full text and have a
        // non-empty box inside the 640x240 image.
        assertEquals(4, elements.size());
        for (Object element : elements) {
            Map<?, ?> word = (Map<?, ?>) element;
            assertTrue(word.toString(), text.contains((String) word.get("text")));
            assertTrue(word.toString(), 0 <= (int) word.get("left") && (int) word.get("left") < (int) word.get("right")
                    && (int) word.get("right") <= 640 && 0 <= (int) word.get("top")
                    && (int) word.get("top") < (int) word.get("bottom") && (int) word.get("bottom") <= 240);
        }
    }

    @Test
    public void repliesWithAnErrorForEachBadRequest() throws Exception {
        Replies other = new Replies();
        // Any method name other than "recognize" gets notImplemented, which Replies records as a
        // one-item list.
        new OcrPlugin(0).onMethodCall(new ChannelCall("scan", null), other);
        assertEquals(Arrays.asList("notImplemented"), other.await());

        // A bare string in place of an argument map is rejected, with the code at index 1.
        assertEquals("invalid_arguments", recognize("FUND").get(1));

        // A blank " " sourceApp counts as missing; the details at index 3 list all three argument
        // keys.
        List<Object> blank = recognize(request("FUND", " ", "x.png"));
        assertEquals("assetType and sourceApp are required.", blank.get(2));
        List<?> keys = (List<?>) ((Map<?, ?>) blank.get(3)).get("arguments");
        assertEquals(3, keys.size());
        assertTrue(keys.containsAll(Arrays.asList("assetType", "sourceApp", "imagePath")));

        // The error is unsupported_selection rather than image_unavailable even though x.png
        // doesn't exist, so the selection is checked before the file.
        assertEquals("unsupported_selection", recognize(request("A_SHARE", "ALIPAY", "x.png")).get(1));

        // A_SHARE with THS passes the selection check, so the null path is what fails; the details
        // echo the request with null spelled out.
        List<Object> noPath = recognize(request("A_SHARE", "THS", null));
        assertEquals(Arrays.asList("error", "invalid_arguments", "imagePath is required for OCR recognition.",
                Map.of("request", "assetType=A_SHARE, sourceApp=THS, imagePath=null")), noPath);

        // A path that names no file yields image_unavailable.
        assertEquals("image_unavailable", recognize(request("FUND", "TIANTIAN", folder.getRoot() + "/none.png")).get(1));

        // A width of 31 is one below the 32 minimum, so the recognizer's message comes back under
        // recognition_failed.
        List<Object> small = recognize(request("FUND", "TIANTIAN", png(31, 100).getPath()));
        assertEquals("recognition_failed", small.get(1));
        assertEquals("InputImage width and height should be at least 32!", small.get(2));
    }
}
