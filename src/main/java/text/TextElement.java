/*
 * A recognized word with its box, corners, language and transform matrix;
 * RecognitionSuccessHandler reads only its text and bounds.
 */
package text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

public final class TextElement {
    public final String text;
    public final Rect bounds;
    public final Point[] corners;
    public final String language;
    public final Matrix matrix;

    public TextElement(String text, Rect bounds, Point[] corners, String language, Matrix matrix) {
        this.text = text;
        this.bounds = bounds;
        this.corners = corners;
        this.language = language;
        this.matrix = matrix;
    }
}
