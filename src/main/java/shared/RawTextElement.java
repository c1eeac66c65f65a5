/*
 * Word text, box and four corners are stored as given, without copies.
 */
package shared;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One word as the engine gives it.
 */
public final class RawTextElement {
    public final String text;
    public final Rect bounds;
    /**
     * RecognizerBackend fills these clockwise from the top-left.
     */
    public final Point[] corners;

    public RawTextElement(String text, Rect bounds, Point[] corners) {
        this.text = text;
        this.bounds = bounds;
        this.corners = corners;
    }
}
