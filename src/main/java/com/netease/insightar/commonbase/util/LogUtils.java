/*
 * Gates android.util.Log output on a shared enabled flag and a minimum level, prefixing each
 * message with LOG_PREFIX. A method logs when its own level constant is at least logLevel, so
 * setLogLevel(5) keeps warn and error but drops debug and info, while the default of 2 lets all
 * four through. error checks only the level, so setEnabled(false) silences debug, info and warn
 * but not error.
 */
package com.netease.insightar.commonbase.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {
    public static final int LEVEL_ASSERT = 7;
    private final static String TAG = "d";
    private static final int LEVEL_VERBOSE = 2;
    private static final int LEVEL_DEBUG = 3;
    private static final int LEVEL_INFO = 4;
    private static final int LEVEL_WARN = 5;
    private static final int LEVEL_ERROR = 6;
    private static final String LOG_PREFIX = " -ar- java - ";
    private static int logLevel = 2;

    private static boolean enabled = true;

    public static void setLogLevel(int logLevel) {
        LogUtils.logLevel = logLevel;
    }

    public static void debug(String tag, String msg) {
        if (enabled && LEVEL_DEBUG >= logLevel) {
            Log.i(tag, LOG_PREFIX + msg);
        }
    }

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static void info(String tag, String msg) {
        if (enabled && LEVEL_INFO >= logLevel) {
            Log.i(tag, LOG_PREFIX + msg);
        }
    }

    public static void error(String tag, String msg) {
        if (LEVEL_ERROR >= logLevel) {
            Log.e(tag, LOG_PREFIX + msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled && LEVEL_WARN >= logLevel) {
            Log.w(tag, LOG_PREFIX + msg);
        }
    }
}
