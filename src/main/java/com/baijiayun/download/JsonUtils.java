/*
 * Builds a shared Gson that writes the FileType, VideoDefinition and TaskStatus enums as their
 * integer getType() codes and reads them back by matching that code, with parse and serialize
 * helpers on top. initGson must run before any helper, since gson stays null until it does. Each
 * adapter's deserialize and serialize just delegate to its own fromJsonElement and toJsonElement
 * pair, and all three adapters share the same lookup shape.
 */
package com.baijiayun.download;

import android.util.Log;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.download.constant.TaskStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {

    private static final String TAG = JsonUtils.class.getSimpleName();

    public static final JsonParser jsonParser = new JsonParser();

    /**
     * Set only by initGson; calling it again swaps the instance every helper uses.
     */
    public static Gson gson;

    JsonUtils() {
    }

    static public void initGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // These adapters take the place of Gson's default name-based enum handling, so stored JSON
        // holds numbers, not constant names.
        gsonBuilder.registerTypeAdapter(FileType.class, new FileTypeAdapter());
        gsonBuilder.registerTypeAdapter(VideoDefinition.class, new VideoDefinitionAdapter());
        gsonBuilder.registerTypeAdapter(TaskStatus.class, new TaskStatusAdapter());
        gson = gsonBuilder.create();
    }

    static class FileTypeAdapter implements JsonDeserializer<FileType>, JsonSerializer<FileType> {
        private FileTypeAdapter() {
        }

        @Override
        public FileType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(FileType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public JsonElement toJsonElement(FileType fType, Type typeOfSrc, JsonSerializationContext context) {
            // For example, a constant whose getType() returns 3 is written as the bare number 3.
            return new JsonPrimitive(fType.getType());
        }

        public FileType fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Scans every constant and returns the first whose code equals the element's int
            // value; a code with no match gives null rather than an exception, so the field is
            // left null.
            FileType[] files = FileType.values();
            for (FileType file : files) {
                if (json.getAsInt() == file.getType()) {
                    return file;
                }
            }
            return null;
        }
    }

    static class VideoDefinitionAdapter implements JsonDeserializer<VideoDefinition>, JsonSerializer<VideoDefinition> {
        private VideoDefinitionAdapter() {
        }

        @Override
        public VideoDefinition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(VideoDefinition src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public JsonElement toJsonElement(VideoDefinition fType, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(fType.getType());
        }

        public VideoDefinition fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Same code lookup as FileType; an unknown number yields a null definition.
            VideoDefinition[] files = VideoDefinition.values();
            for (VideoDefinition file : files) {
                if (json.getAsInt() == file.getType()) {
                    return file;
                }
            }
            return null;
        }
    }

    static class TaskStatusAdapter implements JsonDeserializer<TaskStatus>, JsonSerializer<TaskStatus> {
        private TaskStatusAdapter() {
        }

        @Override
        public TaskStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(TaskStatus src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public JsonElement toJsonElement(TaskStatus fType, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(fType.getType());
        }

        public TaskStatus fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Same code lookup again; an unknown number yields a null status.
            TaskStatus[] files = TaskStatus.values();
            for (TaskStatus file : files) {
                if (json.getAsInt() == file.getType()) {
                    return file;
                }
            }
            return null;
        }
    }

    /**
     * Returns null when either argument is null or when Gson itself yields null; a syntax error is
     * logged with the whole input and then rethrown to the caller.
     */
    public static <T> T parseString(String json, Type calss) {
        if (json != null && calss != null) {
            T t = null;
            try {
                t = gson.fromJson(json, calss);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "catch exception when format json str:" + json);
                throw e;
            }
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Unlike the Type overload, this goes straight to Gson with no null check and no logging.
     */
    public static <T> T parseString(String json, Class<T> classT) {
        return gson.fromJson(json, classT);
    }

    public static String toString(Object bean) {
        // A null bean gives an empty string, not the text "null".
        return bean != null ? gson.toJson(bean) : "";
    }
}
