/*
 * Wraps a detector and an image as a Callable so recognition can run on an executor. call() hands
 * the image to the detector's backend and returns whatever it gives back, propagating any
 * exception.
 */
package work;

import image.BitmapImage;

import java.util.concurrent.Callable;

import recognizer.TextDetector;

public final class DetectionTask implements Callable {
    public final TextDetector detector;
    public final BitmapImage image;
    public final int kind;

    public DetectionTask(TextDetector detector, BitmapImage image, int kind) {
        this.detector = detector;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return detector.backend.recognize(image);
    }
}
