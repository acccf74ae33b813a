/*
 * Static wrapper over android.util.Log that drops every message unless the public LOG_OPEN flag is
 * true, and the flag starts out false. Each level has one overload that takes a caller tag and one
 * that uses the fixed tag.
 */
package com.baijiayun.videoplayer.log;

import android.util.Log;

public class BJLog {
    private static final String TAG = "bjyplayer";
    /**
     * Public and mutable, so any code can switch logging on at runtime; every call reads it again.
     */
    public static boolean LOG_OPEN = false;

    public static void d(String tag, String msg) {
        if(!LOG_OPEN){
            return;
        }
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if(!LOG_OPEN){
            return;
        }
        Log.e(tag, msg);
    }

    public static void v(String msg) {
        if(!LOG_OPEN){
            return;
        }
        Log.v(TAG, msg);
    }


    public static void w(String tag, String msg) {
        if(!LOG_OPEN){
            return;
        }
        Log.w(tag, msg);
    }

    public static void d(String msg) {
        if(!LOG_OPEN){
            return;
        }
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if(!LOG_OPEN){
            return;
        }
        Log.e(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if(!LOG_OPEN){
            return;
        }
        Log.v(tag, msg);
    }

    public static void w(String msg) {
        if(!LOG_OPEN){
            return;
        }
        Log.w(TAG, msg);
    }
}
