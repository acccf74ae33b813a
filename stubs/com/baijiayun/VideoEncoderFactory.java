// Stand-in for WebRTC's VideoEncoderFactory (relocated into this package by the SDK).
package com.baijiayun;

public interface VideoEncoderFactory {
    VideoEncoder createEncoder(VideoCodecInfo info);

    VideoCodecInfo[] getSupportedCodecs();

    VideoCodecInfo[] getImplementations();
}
