// Stand-in for WebRTC's VideoEncoderFactory default-method holder (relocated and shrunk to "P" by
// the SDK): a factory's implementations are its supported codecs.
package com.baijiayun;

public final class P {
    public static VideoCodecInfo[] a(VideoEncoderFactory factory) {
        return factory.getSupportedCodecs();
    }
}
