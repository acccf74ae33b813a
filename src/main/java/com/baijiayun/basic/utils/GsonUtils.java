/*
 * Converts between JSON and objects with one Gson held by a shared instance; readJsonArray parses
 * the text as an array and maps each element to the given class, in order.
 */
package com.baijiayun.basic.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to beans and back.
 */
public class GsonUtils {

    private static final GsonUtils INSTANCE = new GsonUtils();

    private final Gson gson = new Gson();

    public static GsonUtils newInstance() {
        return INSTANCE;
    }

    public String GsonToString(Object object) {
        return gson.toJson(object);
    }

    public <T> T getBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T parseJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * A JSON array into a list of beans.
     */
    public <T> List<T> readJsonArray(String json, Class<T> cls) throws JSONException {
        List<T> list = new ArrayList<>();
        // getAsJsonArray throws when the top-level JSON is not an array; an empty array gives an
        // empty list.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
