// Stand-in for the host's native vision pipeline callback interface, which this project doesn't
// have: only the methods that OcrPlugin overrides.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface a_2 {
    void close(long n, long n2, long n3, long n4, long n5);

    byte[] process(long n, long n2, long n3, byte[] array, int n4, int n5, int n6, int n7);

    byte[] processBitmap(long n, long n2, Bitmap bitmap, int n3, int n4, int n5, int n6);

    byte[] processYuvFrame(long n, long n2, ByteBuffer y, ByteBuffer u, ByteBuffer v, int n3, int n4, int n5, int n6, int n7, int n8);

    void start(long n);

    long initialize(byte[] array, long n, long n2, long n3, long n4, long n5);

    boolean stop(long n);

    long initializeFrameManager();

    long initializeFrameBufferReleaseCallback(long n);

    long initializeIsolationCallback();

    long initializeResultsCallback();

    void waitUntilIdle(long n);
}
