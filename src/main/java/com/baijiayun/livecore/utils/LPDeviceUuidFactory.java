/*
 * Gives every instance the same UUID from one static field. The first constructor call fills it
 * from the stored text in private SharedPreferences, or makes and stores a random UUID when none
 * is stored.
 */
package com.baijiayun.livecore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** A random id for this installation, made once and kept in the app's preferences. */
public class LPDeviceUuidFactory {

    private static final String PREFS = "lp_device_id";
    private static volatile UUID uuid;

    public LPDeviceUuidFactory(Context context) {
        if (uuid != null) return;
        synchronized (LPDeviceUuidFactory.class) {
            // Checked again under the lock so that threads racing past the first check load or
            // create the id just once.
            if (uuid != null) return;
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", id).apply();
            }
            uuid = UUID.fromString(id);
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
