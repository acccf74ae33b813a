package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.context.LPConstants;

/**
 * Media ids are a user id, and for a user's other streams the user id, "_" and the stream type
 * (1 and 3 an extra device, 2 a shared screen, 4 a played media file). A virtual user of such a
 * stream has the media id as its user id.
 */
public class LPMediaIdUtils {

    public static String getRealUserIdFromMediaId(String mediaId) {
        // Takes the part before the first underscore: "123_2" gives "123". An id without one is
        // the user id itself.
        int i = mediaId.indexOf('_');
        return i < 0 ? mediaId : mediaId.substring(0, i);
    }

    public static String getMediaIdFromFakeUserId(String userId) {
        return userId;
    }

    public static LPConstants.MediaSourceType getMediaSourceType(String mediaId) {
        int i = mediaId.indexOf('_');
        // No underscore means the user's main stream. Types not listed below count as main camera
        // too.
        String type = i < 0 ? "0" : mediaId.substring(i + 1);
        switch (type) {
            case "1":
            case "3":
                return LPConstants.MediaSourceType.ExtCamera;
            case "2":
                return LPConstants.MediaSourceType.Screen;
            case "4":
                return LPConstants.MediaSourceType.Media;
            default:
                return LPConstants.MediaSourceType.MainCamera;
        }
    }
}
