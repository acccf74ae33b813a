// Stand-in for WebRTC's VideoCodecInfo (relocated into this package by the SDK): a codec name and
// its parameters.
package com.baijiayun;

import java.util.Map;

public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
