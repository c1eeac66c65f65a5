/*
 * Wraps a bitmap and reads its width and height once, when it is built; a null bitmap throws.
 */
package image;

import android.graphics.Bitmap;

public final class BitmapImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
