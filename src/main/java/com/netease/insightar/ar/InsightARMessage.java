package com.netease.insightar.ar;

/**
 * Scene message codes from 10000 up (toast 10005, dialog 10006, vibrate 10007) are handled by the
 * SDK's own scene view and never handed to the app.
 */
public final class InsightARMessage {
    private static final int FIRST_INNER_TYPE = 10000;

    private InsightARMessage() {
    }

    public static boolean isInnerType(int type) {
        // 10000 itself counts as inner, while 9999 is still handed to the app.
        return type >= FIRST_INNER_TYPE;
    }
}
