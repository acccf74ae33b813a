package com.baijiayun.bjyrtcsdk.Common;

/**
 * Session types and the mapping between a room user id with a session type and the single numeric
 * id the BRTC engine knows: the engine id is type * SESSION_BASE + uid, so a camera-master session
 * keeps the user's own id.
 */
public class Enums {
    private static final int SESSION_BASE = 100000000;

    public enum BJYSessionType {
        BJY_SESSION_CAMERA_MASTER(0);

        private final int value;

        BJYSessionType(int value) {
            this.value = value;
        }
    }

    public static int SessionTypeToInteger(BJYSessionType type) {
        return type.value;
    }

    public static String convertToBRTCUid(String uid, int sessionType) {
        // Uid "123" with session 2 gives "200000123". A non-numeric uid throws
        // NumberFormatException; the uid must stay under SESSION_BASE to map back.
        return String.valueOf(sessionType * SESSION_BASE + Integer.parseInt(uid));
    }

    public static String convertBRTCUidToBJYUid(int brtcUid) {
        // Inverse of convertToBRTCUid: 200000123 gives "123".
        return String.valueOf(brtcUid % SESSION_BASE);
    }

    public static int UserIdToSessionIntegar(int brtcUid) {
        // 200000123 gives session 2.
        return brtcUid / SESSION_BASE;
    }
}
