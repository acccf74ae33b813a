package com.baijiayun.bjyrtcengine.Tools;

import com.baijiayun.bjyrtcsdk.VideoBaseProps;

public class Utility {

    /**
     * Capture resolution of a definition level: 0 low (320x240), 1 high (640x480), 2 720p,
     * 3 1080p, 4 360p (640x360); any other level gives the low one.
     */
    public static VideoBaseProps.VideoResolution getVideoResolutionByLevel(int level) {
        switch (level) {
            case 1:
                return new VideoBaseProps.VideoResolution(640, 480);
            case 2:
                return new VideoBaseProps.VideoResolution(1280, 720);
            case 3:
                return new VideoBaseProps.VideoResolution(1920, 1080);
            case 4:
                // Level 4 is smaller than levels 2 and 3, so levels are not ordered by size.
                return new VideoBaseProps.VideoResolution(640, 360);
            // Negative and unknown levels fall back here instead of failing.
            default:
                return new VideoBaseProps.VideoResolution(320, 240);
        }
    }
}
