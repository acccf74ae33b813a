/*
 * Returns the device's Android id when the system provides one; otherwise it falls back to a
 * random UUID. That UUID is generated once and saved in a private preferences file, so later calls
 * return the same value.
 */
package com.netease.insightar.commonbase.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** A stable id for this device: the Android id, or a random id kept in preferences. */
public final class DeviceIdHelper {
    private static final String PREFS = "insight_ar_device";
    private static final String KEY_ID = "device_id";

    private DeviceIdHelper() {
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a following call already reads this id.
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
