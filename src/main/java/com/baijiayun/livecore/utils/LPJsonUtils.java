package com.baijiayun.livecore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The room's JSON. Envelope fields of the servers' messages are snake case (@SerializedName on
 * the models), and enums travel as their codes (@SerializedName on LPConstants).
 */
public class LPJsonUtils {

    /**
     * Shared instances. A built Gson can be used from any thread.
     */
    public static final Gson gson = new Gson();
    public static final JsonParser jsonParser = new JsonParser();

    public static <T> T parseJsonObject(JsonObject jsonObject, Class<T> clazz) {
        return gson.fromJson(jsonObject, clazz);
    }

    public static <T> T parseString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static JsonObject toJsonObject(Object src) {
        // Throws when src serializes to something other than an object, such as a string or a
        // list.
        return gson.toJsonTree(src).getAsJsonObject();
    }

    /** Throws when the text is not a JSON object. */
    public static JsonObject toJsonObject(String src) {
        return jsonParser.parse(src).getAsJsonObject();
    }

    public static String toString(Object src) {
        // Null gives an empty string, not the text null.
        return src == null ? "" : gson.toJson(src);
    }
}
