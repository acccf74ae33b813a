package com.netease.insightar.lib.json.util;

import com.google.gson.Gson;

/**
 * The SDK's one JSON helper, over Gson: request bodies, stored list columns, catalog files and the
 * engine's message payloads all go through it.
 */
public final class JsonUtils {

    /**
     * A Gson instance is thread-safe, so one shared instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** Null for null or empty text. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Malformed text is not caught here; Gson's exception reaches the caller.
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
