/*
 * Keeps the AR scene's own key-value settings in a private preferences file that is separate from
 * the SDK's configuration file, so removing them leaves the SDK's settings intact. Reads return
 * the given default when a key is absent. Every change is committed right away with apply, which
 * updates memory at once and writes to disk in the background.
 */
package com.netease.insightar.commonbase.util.setting;

import android.content.Context;
import android.content.SharedPreferences;

/** Values the AR scene stores for itself between sessions. */
public class SettingManager {
    private static final String FILE = "insight_ar_scene_settings";
    private final SharedPreferences prefs;

    public SettingManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void delete(String key) {
        prefs.edit().remove(key).apply();
    }

    public void deleteAll() {
        // The editor's clear removes every key in this file only, and apply commits that removal
        // asynchronously.
        prefs.edit().clear().apply();
    }

    public void clear() {
        // Same effect as deleteAll: every scene setting is removed.
        deleteAll();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * A key stored with another type makes the getter throw ClassCastException rather than return
     * the default.
     */
    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
