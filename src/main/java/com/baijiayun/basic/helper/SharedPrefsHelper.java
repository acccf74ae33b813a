package com.baijiayun.basic.helper;

import android.content.Context;

import com.baijiayun.basic.utils.MMKVDelegate;

/**
 * The app's common settings (the "common_sp" store, kept in MMKV since MMKVDelegate moved it).
 */
public class SharedPrefsHelper {

    /**
     * Reads through MMKVDelegate and returns defValue when the key was never saved.
     */
    public static int getCommonInfo(Context context, String key, int defValue) {
        return MMKVDelegate.getInt(key, defValue);
    }

    public static void saveCommonInfo(Context context, String key, int value) {
        MMKVDelegate.putInt(key, value);
    }
}
