/*
 * Stores strings, ints, longs and booleans under caller-chosen keys in one private preferences
 * file. The file is opened through the application context, so the store holds no reference to an
 * activity. Each put commits on its own with apply, which updates memory at once and writes to
 * disk in the background.
 */
package com.netease.insightar.commonbase.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's stored settings, in one preferences file. */
public class PreferenceStore {
    private static final String FILE = "insight_ar_config";
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // Null when the key has never been stored.
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * In SharedPreferences, reading a key with a different type from the one it was stored with
     * throws ClassCastException instead of returning the default.
     */
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
