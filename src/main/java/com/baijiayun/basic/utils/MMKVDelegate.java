/*
 * Wraps one MMKV instance with id "default" as a static key-value store. init must run once, from
 * the Application, before any getter or setter, which otherwise throw IllegalStateException. On
 * the first init it copies four SharedPreferences files into that store, empties them, and records
 * a flag so the copy is not repeated.
 */
package com.baijiayun.basic.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class MMKVDelegate {

    private static MMKV defaultInstance;
    /**
     * Names of the SharedPreferences files folded into the default store on the first init.
     */
    private static String[] currentSharePrefsNames = new String[]{"common_sp", "userLogin", "save_user_login", "last_login_phone"};

    public static void init(Application application) {
        MMKV.initialize(application);
        defaultInstance = MMKV.mmkvWithID("default");
        // The "migrate" flag lives in the same store as app keys; it is set only after every file
        // has been copied, so a failure midway leaves it unset and the copy runs again on the next
        // init.
        if (!defaultInstance.getBoolean("migrate", false)) {
            migrateFromSharePrefs(application);
            defaultInstance.putBoolean("migrate", true);
        }
    }

    /**
     * Needs defaultInstance set, so it works only after init has run MMKV.initialize. Each file is
     * imported and then cleared with apply, which writes to disk asynchronously.
     */
    public static void migrateFromSharePrefs(Context context) {
        for (String name : currentSharePrefsNames) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            defaultInstance.importFromSharedPreferences(sharedPreferences);
            sharedPreferences.edit().clear().apply();
        }
    }

    private static MMKV getDefaultMMKV() {
        if (defaultInstance != null) {
            return defaultInstance;
        } else {
            throw new IllegalStateException("must init before use mmkv");
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getDefaultMMKV().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getDefaultMMKV().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getDefaultMMKV().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getDefaultMMKV().putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        getDefaultMMKV().putInt(key, value);
    }

    public static void putString(String key, String value) {
        getDefaultMMKV().putString(key, value);
    }

    public static void remove(String key) {
        getDefaultMMKV().remove(key);
    }

}
