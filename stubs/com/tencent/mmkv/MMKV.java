/*
 * Stand-in for MMKV (a native key-value store that can't run on the JVM), over SharedPreferences:
 * each id is one preferences file. Before initialize, values are kept in memory.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static Context appContext;
    private final String id;
    private final Map<String, Object> memory = new HashMap<>();

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath();
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    private SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            memory.put(key, value);
        } else {
            prefs.edit().putString(key, value).apply();
        }
        return true;
    }

    public boolean encode(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            memory.put(key, value);
        } else {
            prefs.edit().putInt(key, value).apply();
        }
        return true;
    }

    public String decodeString(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? (String) memory.get(key) : prefs.getString(key, null);
    }

    public int decodeInt(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            Object value = memory.get(key);
            return value == null ? 0 : (Integer) value;
        }
        return prefs.getInt(key, 0);
    }
}
