/*
 * Callback that handles a frame buffer with its frame info, plus a reset signal.
 */
package vision;

import frame.FrameInfo;

import java.nio.ByteBuffer;

public interface FrameBufferCallback {
    void processFrame(ByteBuffer buffer, FrameInfo frameInfo);

    void onReset();
}
