package com.baijiayun.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>
 * SharedPreference 工具类
 * </p>
 */
public class SharedPrefsUtil {

    /**
     * 一般用的SharedPreference文件名
     */
    public static final String COMMON_SP = "common_sp";

    /**
     * 课程使用的SharedPreference文件名
     */
    public static final String COURSE_SP = "course_sp";

    private static SharedPreferences getSharedPreferences(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);

    }

    private static SharedPreferences.Editor getEditor(Context context, String spName) {
        return getSharedPreferences(context, spName).edit();
    }

    /**
     * SharedPreference 获取int值
     *
     * @param context      上下文
     * @param spName       SharedPreference文件名
     * @param key          键名
     * @param defaultValue 默认值
     * @return 获取的值或者默认值
     */
    public static int getValue(Context context, String spName, String key, int defaultValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, spName);
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * SharedPreference 写入int值
     *
     * @param context 上下文
     * @param spName  SharedPreference文件名
     * @param key     键名
     * @param value   值
     */
    public static void putValue(Context context, String spName, String key, int value) {
        // commit writes synchronously on the calling thread and returns once the value is on disk.
        SharedPreferences.Editor editor = getEditor(context, spName);
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * SharedPreference 获取boolean值
     *
     * @param context      上下文
     * @param defaultValue 默认值
     * @return 获取的值或者默认值
     */
    public static boolean getValue(Context context, String spName, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, spName);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * SharedPreference 写入boolean值
     *
     * @param context 上下文
     * @param value   值
     */
    public static void putValue(Context context, String spName, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context, spName);
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Reads the common store, which MMKVDelegate has moved from COMMON_SP into MMKV.
     */
    public static boolean getValue(Context context, String key, boolean defaultValue) {
        return MMKVDelegate.getBoolean(key, defaultValue);
    }

    /**
     * SharedPreference 获取String值
     *
     * @param context      上下文
     * @param defaultValue 默认值
     * @return 获取的值或者默认值
     */
    public static String getValue(Context context, String spName, String key, String defaultValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, spName);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Writes to the common store in MMKV, where getValue(context, key, boolean) reads it.
     */
    public static void putValue(Context context, String key, boolean value) {
        MMKVDelegate.putBoolean(key, value);
    }

    /**
     * SharedPreference 写入String值
     *
     * @param context 上下文
     * @param value   值
     */
    public static void putValue(Context context, String spName, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context, spName);
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * SharedPreference 获取float值
     *
     * @param context      上下文
     * @param defaultValue 默认值
     * @return 获取的值或者默认值
     */
    public static float getValue(Context context, String spName, String key, float defaultValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, spName);
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * SharedPreference 写入float值
     *
     * @param context 上下文
     * @param value   值
     */
    public static void putValue(Context context, String spName, String key, float value) {
        SharedPreferences.Editor editor = getEditor(context, spName);
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * SharedPreference 获取long值
     *
     * @param context      上下文
     * @param defaultValue 默认值
     * @return 获取的值或者默认值
     */
    public static long getValue(Context context, String spName, String key, long defaultValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, spName);
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * SharedPreference 写入long值
     *
     * @param context 上下文
     * @param value   值
     */
    public static void putValue(Context context, String spName, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context, spName);
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 清空指定SharedPreferences
     *
     * @param context 上下文
     * @param spName  指定SharedPreferences
     */
    public static void clearName(Context context, String spName) {
        // Removes every key in the named file, not only those written through this class.
        SharedPreferences.Editor editor = getEditor(context, spName);
        editor.clear();
        editor.commit();
    }

}
