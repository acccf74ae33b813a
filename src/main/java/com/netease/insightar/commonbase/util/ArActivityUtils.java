package com.netease.insightar.commonbase.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Small helpers for the AR screen and the scene's text payloads. */
public final class ArActivityUtils {

    private ArActivityUtils() {
    }

    /** The AR content is a TextureView, which draws only in a hardware accelerated window. */
    public static void prepare(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public static boolean isJsonObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** 0 when the text is not a number. */
    public static int parseInt(String text) {
        return parseIntOrDefault(text, 0);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /** A script written locally: line ends made plain and outer blanks dropped. */
    public static String format(String script) {
        return script == null ? null : script.replace("\r\n", "\n").trim();
    }
}
