/*
 * Forwards debug, warning and error messages to android.util.Log under "LiveCore" unless a tag is
 * given, each call checking enable first.
 */
package com.baijiayun.livecore.utils;

import android.util.Log;

/** The room's log; nothing is written while enable is false. */
public class LPLogger {

    private static final String TAG = "LiveCore";

    public static boolean enable = true;

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        // String.valueOf writes a null message as the text "null".
        if (enable) Log.d(tag, String.valueOf(message));
    }

    public static void w(String message) {
        if (enable) Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (enable) Log.e(tag, String.valueOf(message));
    }
}
