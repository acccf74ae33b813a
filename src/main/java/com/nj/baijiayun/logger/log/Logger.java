/*
 * Every public method funnels into print with a log priority, a tag and a message; many are
 * aliases that differ only in name, and the one-argument forms use the fixed tag. Throwable
 * variants log the full stack trace at error level, and getInterceptor routes OkHttp's logging
 * into the same path.
 */
package com.nj.baijiayun.logger.log;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's logger: static calls that write to logcat, at the level the method name says, under a
 * given tag or the default one.
 */
public final class Logger {

    /**
     * Tag for every call that does not take one, including all HTTP logging.
     */
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void v(String msg) {
        print(Log.VERBOSE, TAG, msg);
    }

    public static void d(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void logDebugWithTag(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void log(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    /**
     * Same output as e(Throwable), error(Throwable) and logException: the stack trace as one error
     * entry.
     */
    public static void log(Throwable throwable) {
        print(Log.ERROR, TAG, Log.getStackTraceString(throwable));
    }

    public static void i(String msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, TAG, msg);
    }

    public static void e(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void e(Throwable throwable) {
        print(Log.ERROR, TAG, Log.getStackTraceString(throwable));
    }

    public static void error(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void error(Throwable throwable) {
        print(Log.ERROR, TAG, Log.getStackTraceString(throwable));
    }

    public static void logError(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void logException(Throwable throwable) {
        print(Log.ERROR, TAG, Log.getStackTraceString(throwable));
    }

    /**
     * An OkHttp interceptor that writes each request and response, with bodies, through this
     * logger.
     */
    public static Interceptor getInterceptor() {
        // Logger::log binds to log(String), so each line OkHttp writes is logged at debug level
        // under the default tag.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(Logger::log);
        // BODY level writes request and response lines, headers and bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    private static void print(int priority, String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so print never hands null to
        // Log.println.
        Log.println(priority, tag, String.valueOf(msg));
    }
}
