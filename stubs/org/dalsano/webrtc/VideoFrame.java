// Stand-in for WebRTC's VideoFrame (relocated into org.dalsano.webrtc by the vendor SDK): a frame
// and its buffer's I420 planes.
package org.dalsano.webrtc;

import java.nio.ByteBuffer;

public class VideoFrame {
    private final Buffer buffer;

    /**
     * WebRTC's constructor also takes a rotation and a timestamp in nanoseconds.
     */
    public VideoFrame(Buffer buffer) {
        this.buffer = buffer;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public interface Buffer {
        I420Buffer toI420();
    }

    public interface I420Buffer extends Buffer {
        int getWidth();

        int getHeight();

        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();

        void release();
    }
}
