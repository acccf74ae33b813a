// Stand-in for WebRTC's YuvHelper (relocated into org.dalsano.webrtc by the vendor SDK; native in
// WebRTC): I420 planes interleaved into NV12 (Y plane, then U/V pairs), in Java.
package org.dalsano.webrtc;

import java.nio.ByteBuffer;

public class YuvHelper {
    public static void I420ToNV12(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU,
                                  ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int width, int height) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Writes from dst's current position; WebRTC's copy starts at index 0.
                dst.put(srcY.get(row * srcStrideY + col));
            }
        }
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        for (int row = 0; row < chromaHeight; row++) {
            for (int col = 0; col < chromaWidth; col++) {
                dst.put(srcU.get(row * srcStrideU + col));
                dst.put(srcV.get(row * srcStrideV + col));
            }
        }
    }
}
