/*
 * Collects usage events in memory while tracking is enabled and writes them to the debug log when
 * flushed. Every method that touches the shared event list or the flags is synchronized on the
 * class, so tracking from several threads keeps the list consistent. Events stay in the list until
 * flush logs them in the order they were tracked and then empties it.
 */
package com.netease.insightar.commonbase.util.analytics;

import android.content.Context;

import com.netease.insightar.commonbase.util.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's usage events (page, event name, type and extra properties), collected while enabled
 * and handed to the log on flush.
 */
public final class Analytics {
    private static final String TAG = "Analytics";
    private static final List<Map<String, Object>> EVENTS = new ArrayList<>();
    private static boolean enabled = true;
    private static String appKey;

    private Analytics() {
    }

    public static synchronized void init(Context context, String key) {
        appKey = key;
    }

    public static synchronized void setEnabled(boolean on) {
        enabled = on;
    }

    public static void trackEvent(String page, String event, String type) {
        trackEvent(page, event, type, null, null);
    }

    public static synchronized void trackEvent(String page, String event, String type, String label,
                                               Map properties) {
        if (!enabled) {
            return;
        }
        Map<String, Object> e = new LinkedHashMap<>();
        // The key is read when the event is tracked, so events recorded before init carry a null
        // appKey.
        e.put("appKey", appKey);
        e.put("page", page);
        e.put("event", event);
        e.put("type", type);
        e.put("label", label);
        e.put("properties", properties);
        e.put("time", System.currentTimeMillis());
        EVENTS.add(e);
    }

    public static synchronized void flush() {
        for (Map<String, Object> e : EVENTS) {
            LogUtils.debug(TAG, String.valueOf(e));
        }
        EVENTS.clear();
    }
}
