package com.baijiayun.groupclassui.util;

/**
 * Ids as the room's other clients (web, iOS) write them.
 */
public class FECompatUtil {
    /** The main camera's media id is its user's id; the others keep their source suffix. */
    public static String getIOSMediaIdFromMediaId(String mediaId) {
        // Example: "u1_0" becomes "u1". "u1_1" and null come back unchanged.
        if (mediaId != null && mediaId.endsWith("_0")) {
            return mediaId.substring(0, mediaId.length() - 2);
        }
        return mediaId;
    }
}
