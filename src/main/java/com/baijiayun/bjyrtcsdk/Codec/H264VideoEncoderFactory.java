/*
 * Supplies video encoders for a single codec, H264. The advertised list holds one H264 entry with
 * empty parameters. createEncoder returns a new H264Encoder only when the requested name matches
 * "H264" ignoring case, and null otherwise. The constructor takes an EGL context but keeps nothing
 * from it.
 */
package com.baijiayun.bjyrtcsdk.Codec;

import org.dalsano.webrtc.CalledByNative;
import com.baijiayun.EglBase;
import com.baijiayun.VideoCodecInfo;
import com.baijiayun.VideoEncoder;
import com.baijiayun.VideoEncoderFactory;

import javax.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class H264VideoEncoderFactory implements VideoEncoderFactory {

    public H264VideoEncoderFactory(@Nullable EglBase.Context sharedContext) {
    }

    static VideoCodecInfo[] supportedCodecs() {
        // A fresh array is built on each call, so callers may change the result without affecting
        // later calls.
        List<VideoCodecInfo> codecs = new ArrayList<>();
        codecs.add(new VideoCodecInfo("H264", new HashMap<>()));
        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }

    @Nullable
    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        // Only the name is compared; parameters in info are not checked, so any H264 request gets
        // the same encoder type.
        if (info.name.equalsIgnoreCase("H264")) {
                return new H264Encoder();
        }
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return supportedCodecs();
    }

    @Override
    @CalledByNative
    public VideoCodecInfo[] getImplementations() {
        // Native code calls this to enumerate implementations; as in WebRTC's default, they are
        // the supported codecs.
        return getSupportedCodecs();
    }
}
