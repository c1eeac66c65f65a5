/*
 * Builds the success reply for one recognition: it closes the detector, converts each recognized
 * word to a map of its text and box edges, and sends the whole text, the word list and the
 * bitmap's size through the channel result.
 */
package recognition;

import android.graphics.Bitmap;

import app.ocr.OcrPlugin;

import channel.ChannelResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import recognizer.TextDetector;

import text.TextElement;
import text.TextHolder;

/**
 * Closes the detector and replies with the text, its words with their boxes, and the image size.
 */
public final class RecognitionSuccessHandler {
    public final Bitmap bitmap;
    public final TextDetector detector;
    public final ChannelResult result;

    public RecognitionSuccessHandler(Bitmap bitmap, TextDetector detector, ChannelResult result) {
        this.bitmap = bitmap;
        this.detector = detector;
        this.result = result;
    }

    public void onSuccess(Object recognized) {
        // Closing first cancels the detector's tasks still waiting, since this recognition is
        // done.
        detector.close();
        TextHolder holder = (TextHolder) recognized;
        List elements = new ArrayList();
        for (Object raw : holder.elements) {
            // Each raw element goes through OcrPlugin with kind 0 and is cast to TextElement; only
            // its text and bounds are read.
            TextElement element = (TextElement) new OcrPlugin(0).convert(raw);
            Map word = new HashMap();
            word.put("text", element.text);
            // Box edges are sent as four separate ints, not as corner points.
            word.put("left", element.bounds.left);
            word.put("top", element.bounds.top);
            word.put("right", element.bounds.right);
            word.put("bottom", element.bounds.bottom);
            elements.add(word);
        }
        Map reply = new HashMap();
        // The whole text comes from OcrPlugin with kind 1 applied to the holder; with no words the
        // elements list is empty.
        reply.put("text", new OcrPlugin(1).convert(holder));
        reply.put("elements", elements);
        // Width and height come from the bitmap held here, not from the recognizer.
        reply.put("width", bitmap.getWidth());
        reply.put("height", bitmap.getHeight());
        result.success(reply);
    }
}
