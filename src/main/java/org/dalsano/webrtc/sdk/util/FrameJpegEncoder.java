/*
 * Encodes a video frame as JPEG bytes by converting it to I420, interleaving the chroma into an
 * NV21 byte array, and compressing that with Android's YuvImage at the given quality.
 */
package org.dalsano.webrtc.sdk.util;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.dalsano.webrtc.VideoFrame;
import org.dalsano.webrtc.YuvHelper;

public class FrameJpegEncoder {
    public static byte[] toJpeg(VideoFrame videoFrame,int compressionQuality)
    {
        VideoFrame.I420Buffer i420Buffer = videoFrame.getBuffer().toI420();
        // Size of a Y plane plus two half-height chroma planes; for 640x480 with strides 640, 320
        // and 320 that is 307200 + 76800 + 76800 = 460800 bytes.
        int bufferSize = i420Buffer.getStrideY() * i420Buffer.getHeight()
                + i420Buffer.getStrideU() * i420Buffer.getHeight()/2
                + i420Buffer.getStrideV() * i420Buffer.getHeight()/2;
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bufferSize);
        // U and V planes are passed swapped so the interleaved output is NV21
        YuvHelper.I420ToNV12(i420Buffer.getDataY(), i420Buffer.getStrideY(),
                i420Buffer.getDataV(), i420Buffer.getStrideV(),
                i420Buffer.getDataU(), i420Buffer.getStrideU(),
                byteBuffer, i420Buffer.getWidth(), i420Buffer.getHeight());
        byte[] data = new byte[bufferSize];
        // Rewinding puts the position at zero so get copies the whole buffer from its start.
        byteBuffer.rewind();
        byteBuffer.get(data);
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, i420Buffer.getWidth(), i420Buffer.getHeight(), null);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
        yuvImage.compressToJpeg(new Rect(0, 0, i420Buffer.getWidth(), i420Buffer.getHeight()), compressionQuality, outputStream);
        // Releases only the converted buffer; the input frame stays with the caller.
        i420Buffer.release();
        return outputStream.toByteArray();

    }
}
