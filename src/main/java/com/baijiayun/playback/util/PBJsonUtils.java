/*
 * Builds one shared Gson instance in the static block at the bottom and exposes helpers that
 * convert between strings, JsonObject trees and model objects through it. The nested classes are
 * the custom adapters registered on that instance. They cover lenient boolean and integer readers,
 * a reader for the code/msg/data response envelope, and mappers between enums and the int or
 * string codes they carry. They also cover a seconds-based Date mapping and a CDNInfo reader that
 * rewrites an encoded URL field. The fields are set in the static initializer, so any use of the
 * class first runs all the registrations.
 */
package com.baijiayun.playback.util;

import android.util.Log;

import com.baijiahulian.networkv2_rx.JsonAdapter;
import com.baijiayun.playback.bean.models.LPShortResult;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Date;

public class PBJsonUtils {
    private static final String TAG = PBJsonUtils.class.getSimpleName();
    /**
     * Shared instance built by the static block. Every helper and the network adapter below go
     * through it, so registering a new adapter there changes parsing everywhere.
     */
    public static Gson gson;
    /**
     * Stateless tree parser used by both toJsonObject overloads.
     */
    public static final JsonParser jsonParser;

    /**
     * Maps an already parsed tree into a model, applying the registered adapters to its fields.
     */
    public static <T> T parseJsonObject(JsonObject jsonObject, Class<T> tClass) {
        return gson.fromJson(jsonObject, tClass);
    }

    /**
     * Returns null instead of parsing when either argument is null. A malformed string is logged
     * in full and the JsonSyntaxException is rethrown, so callers still see the failure.
     */
    public static <T> T parseString(String string, Type type) {
        if (string != null && type != null) {
            try {
                return gson.fromJson(string, type);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "catch exception when format json str:" + string);
                throw e;
            }
        } else {
            return null;
        }
    }

    /**
     * Unlike the Type overload, this one has no guard or logging: Gson itself returns null for a
     * null string, and syntax errors propagate directly.
     */
    public static <T> T parseString(String string, Class<T> tClass) {
        return gson.fromJson(string, tClass);
    }

    // Object -> JsonObject
    public static JsonObject toJsonObject(Object src) {
        // Serializes through the shared Gson and parses the result back, so custom serializers
        // shape the tree (a Date becomes a number of seconds). A null src becomes an empty string,
        // which parses to JSON null, and getAsJsonObject then throws IllegalStateException. The
        // same happens for any src whose JSON is not an object, such as a list.
        return jsonParser.parse(toString(src)).getAsJsonObject();
    }

    // Object -> String
    public static String toString(Object src) {
        // Null maps to an empty string rather than to the JSON text null.
        if (src == null) {
            return "";
        }
        return gson.toJson(src);
    }

    // String -> JsonObject
    public static JsonObject toJsonObject(String src) {
        // Throws if the top-level value is not an object, e.g. "[1,2]", and throws a syntax
        // exception for malformed text.
        return jsonParser.parse(src).getAsJsonObject();
    }

    /**
     * Bridges the network library's JsonAdapter interface to the shared Gson, so response bodies
     * decoded by that layer get the same custom adapters as the static helpers.
     */
    public static class LPShortResultTypeAdapter implements JsonAdapter {
        @Override
        public <T> T jsonStringToModel(Class<T> clazz, String str) {
            return gson.fromJson(str, clazz);
        }

        @Override
        public String modelToJsonString(Object pojo) {
            return gson.toJson(pojo);
        }
    }

    /**
     * Lenient boolean reader registered for both boolean and Boolean. JSON true/false are used as
     * they are, numbers give true when non-zero, and anything else that can't be read yields false
     * instead of an error. For example, 2 gives true, 0 gives false, "abc" gives false and an
     * object gives false.
     */
    static class LPBooleanDeserializer implements JsonDeserializer<Object> {

        /**
         * Private, so only code inside the enclosing class, here its static block, creates
         * instances; the other adapters follow the same pattern.
         */
        private LPBooleanDeserializer() {
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseBoolean(json, typeOfT, context);
        }

        public Boolean parseBoolean(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            boolean value;
            try {
                JsonPrimitive primitive = json.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    value = primitive.getAsBoolean();
                } else {
                    // Strings holding digits also land here, so "1" reads as true. A fractional
                    // number is truncated first, so 0.5 reads as false.
                    int v = primitive.getAsInt();
                    value = v != 0;
                }
            } catch (Exception e) {
                value = false;
            }
            return value;
        }

    }

    /**
     * Lenient integer reader registered for int and Integer. Numbers are truncated to int; when
     * that fails the value is read as a boolean, giving 1 or 0. If both fail, the result stays 0.
     */
    static class LPIntegerDeserializer implements JsonDeserializer<Object> {

        private LPIntegerDeserializer() {
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseInteger(json, typeOfT, context);
        }

        public Integer parseInteger(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            int value = 0;
            try {
                // For a JSON boolean this throws because the text "true" is not a number, which
                // sends true to 1 and false to 0 below. A number such as 3.7 becomes 3.
                value = json.getAsInt();
            } catch (Exception e) {
                try {
                    // For a non-numeric string this does not throw: Gson reads the text as a
                    // boolean, so "abc" gives 0 and "true" gives 1.
                    value = json.getAsBoolean() ? 1 : 0;
                } catch (Exception ee) {
                    // Reached for elements such as objects or JSON null, where neither conversion
                    // works; the returned value is then the initial 0.
                    ee.printStackTrace();
                }
            }
            return value;
        }

    }

    /**
     * 返回结构解析
     */
    static class LPShortResultDeserializer implements JsonDeserializer<Object> {

        private LPShortResultDeserializer() {
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseShortResult(json, typeOfT, context);
        }

        /**
         * Reads the response envelope: code becomes errNo, msg becomes message, and data is stored
         * as the raw JsonElement so the caller can map it to its own type later. A missing code or
         * msg makes get return null, and the following call throws NullPointerException. A missing
         * data leaves data null.
         */
        public LPShortResult parseShortResult(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            LPShortResult<Object> result = new LPShortResult<>();
            result.errNo = object.get("code").getAsInt();
            result.message = object.get("msg").getAsString();
            result.data = object.get("data");
            return result;
        }
    }


    /**
     * Maps LPGiftType to its int code and back; the speak-state, user-state, user-type, room-type,
     * media-type and link-type adapters below repeat this shape for their own enums.
     */
    static class LPGiftSerializer implements JsonDeserializer<PBConstants.LPGiftType>, JsonSerializer<PBConstants.LPGiftType> {

        private LPGiftSerializer() {
        }

        @Override
        public PBConstants.LPGiftType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseGiftType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(PBConstants.LPGiftType src, Type typeOfT, JsonSerializationContext context) {
            return serializeGiftType(src, typeOfT, context);
        }

        public JsonElement serializeGiftType(PBConstants.LPGiftType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }

        /**
         * Scans the constants in order and returns the first whose code equals the JSON int. An
         * unknown code yields null rather than an error, and a non-numeric element throws from
         * getAsInt.
         */
        public PBConstants.LPGiftType parseGiftType(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PBConstants.LPGiftType type : PBConstants.LPGiftType.values()) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }
    }

    static class LPEndTypeDeserializer implements JsonDeserializer<PBConstants.LPEndType>, JsonSerializer<PBConstants.LPEndType> {

        private LPEndTypeDeserializer() {
        }

        @Override
        public PBConstants.LPEndType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseEndType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(PBConstants.LPEndType src, Type typeOfT, JsonSerializationContext context) {
            return serializeEndType(src, typeOfT, context);
        }

        public JsonElement serializeEndType(PBConstants.LPEndType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }

        /**
         * Lookup by code is handed to LPEndType.from, so that method decides what an unknown code
         * maps to.
         */
        public PBConstants.LPEndType parseEndType(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return PBConstants.LPEndType.from(json.getAsInt());
        }
    }

    /**
     * Dates travel as whole seconds since the epoch. Serializing divides milliseconds by 1000 and
     * drops the remainder, and parsing multiplies back, so 1999 ms is written as 1 and read back
     * as 1000 ms.
     */
    static class LPDateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {

        private LPDateDeserializer() {
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseDate(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfT, JsonSerializationContext context) {
            return serializeDate(src, typeOfT, context);
        }

        public JsonElement serializeDate(Date src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getTime() / 1000);
        }

        public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The multiply is done in long, so second counts beyond the int range still convert
            // without overflow.
            return new Date(json.getAsLong() * 1000);
        }
    }

    /**
     * Same code-to-constant scan as the gift adapter; an unmatched code gives null.
     */
    static class LPSpeakStateDeserializer implements JsonDeserializer<PBConstants.LPSpeakState>, JsonSerializer<PBConstants.LPSpeakState> {

        private LPSpeakStateDeserializer() {
        }

        @Override
        public PBConstants.LPSpeakState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseSpeakState(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(PBConstants.LPSpeakState src, Type typeOfT, JsonSerializationContext context) {
            return serializeSpeakState(src, typeOfT, context);
        }

        public JsonElement serializeSpeakState(PBConstants.LPSpeakState src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }

        public PBConstants.LPSpeakState parseSpeakState(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PBConstants.LPSpeakState state : PBConstants.LPSpeakState.values()) {
                if (json.getAsInt() == state.getType()) {
                    return state;
                }
            }
            return null;
        }
    }

    static class LPUserStateDeserializer implements JsonDeserializer<PBConstants.LPUserState>, JsonSerializer<PBConstants.LPUserState> {

        private LPUserStateDeserializer() {
        }

        @Override
        public PBConstants.LPUserState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseUserState(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(PBConstants.LPUserState src, Type typeOfT, JsonSerializationContext context) {
            return serializeUserState(src, typeOfT, context);
        }

        public JsonElement serializeUserState(PBConstants.LPUserState src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }

        public PBConstants.LPUserState parseUserState(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PBConstants.LPUserState state : PBConstants.LPUserState.values()) {
                if (json.getAsInt() == state.getType()) {
                    return state;
                }
            }
            return null;
        }
    }

    static class LPUserTypeDeserializer implements JsonDeserializer<PBConstants.LPUserType>, JsonSerializer<PBConstants.LPUserType> {

        private LPUserTypeDeserializer() {
        }

        @Override
        public PBConstants.LPUserType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseUserType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(PBConstants.LPUserType src, Type typeOfT, JsonSerializationContext context) {
            return serializeUserType(src, typeOfT, context);
        }

        public JsonElement serializeUserType(PBConstants.LPUserType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }

        public PBConstants.LPUserType parseUserType(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PBConstants.LPUserType type : PBConstants.LPUserType.values()) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Handles LPRoomType despite the class name; the static block registers it for that enum.
     */
    static class LPClassTypeDeserializer implements JsonDeserializer<PBConstants.LPRoomType>, JsonSerializer<PBConstants.LPRoomType> {

        private LPClassTypeDeserializer() {
        }

        @Override
        public PBConstants.LPRoomType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseRoomType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(PBConstants.LPRoomType src, Type typeOfT, JsonSerializationContext context) {
            return serializeRoomType(src, typeOfT, context);
        }

        public JsonElement serializeRoomType(PBConstants.LPRoomType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }

        public PBConstants.LPRoomType parseRoomType(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PBConstants.LPRoomType type : PBConstants.LPRoomType.values()) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }
    }

    static class LPMediaTypeDeserializer implements JsonDeserializer<PBConstants.LPMediaType>, JsonSerializer<PBConstants.LPMediaType> {

        private LPMediaTypeDeserializer() {
        }

        @Override
        public PBConstants.LPMediaType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseMediaType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(PBConstants.LPMediaType src, Type typeOfT, JsonSerializationContext context) {
            return serializeMediaType(src, typeOfT, context);
        }

        public JsonElement serializeMediaType(PBConstants.LPMediaType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }

        public PBConstants.LPMediaType parseMediaType(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PBConstants.LPMediaType type : PBConstants.LPMediaType.values()) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }
    }

    static class LPLinkTypeDeserializer implements JsonDeserializer<PBConstants.LPLinkType>, JsonSerializer<PBConstants.LPLinkType> {

        private LPLinkTypeDeserializer() {
        }

        @Override
        public PBConstants.LPLinkType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseLinkType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(PBConstants.LPLinkType src, Type typeOfT, JsonSerializationContext context) {
            return serializeLinkType(src, typeOfT, context);
        }

        public JsonElement serializeLinkType(PBConstants.LPLinkType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }

        public PBConstants.LPLinkType parseLinkType(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PBConstants.LPLinkType type : PBConstants.LPLinkType.values()) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Unlike the int-coded enums, VideoDefinition is matched on a string code with equals, which
     * is case-sensitive, and an unmatched string yields null. Serializing writes the same string
     * code back.
     */
    public static class LPVideoDefinitionTypeAdapter implements JsonDeserializer<PBConstants.VideoDefinition>, JsonSerializer<PBConstants.VideoDefinition> {
        @Override
        public PBConstants.VideoDefinition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PBConstants.VideoDefinition definition : PBConstants.VideoDefinition.values()) {
                // A JSON number is read as its text here, so it only matches a code spelled
                // exactly the same way.
                if (definition.getType().equals(json.getAsString())) {
                    return definition;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(PBConstants.VideoDefinition src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Reads CDNInfo objects, first replacing url with the decoded form of enc_url when that field
     * is present. Objects without enc_url pass through unchanged.
     */
    static class CDNEncUrlDeserializer implements JsonDeserializer<Object> {

        private CDNEncUrlDeserializer() {
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseCdnInfo(json, typeOfT, context);
        }

        public CDNInfo parseCdnInfo(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            if (object.has("enc_url")) {
                if (object.has("url")) {
                    // Together with the addProperty below, this leaves url holding the value
                    // returned by Utils.decodeUrl, whatever the response sent. The edit is made on
                    // the element passed in, so the caller's tree changes too.
                    object.remove("url");
                }
                object.addProperty("url", Utils.decodeUrl(object.get("enc_url").getAsString()));
            }
            // The shared instance would route CDNInfo back to this method and recurse without end,
            // so a default Gson does the mapping. As a result, none of the adapters registered in
            // the static block, such as the lenient int and boolean readers, apply to CDNInfo
            // fields.
            Gson gson = new Gson();
            return gson.fromJson(object, typeOfT);
        }

    }

    static {
        // Each registration binds one type to its adapter. Primitive and boxed forms are listed
        // separately for booleans and ints because Gson treats int and Integer as distinct types.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(boolean.class, new LPBooleanDeserializer());
        builder.registerTypeAdapter(Boolean.class, new LPBooleanDeserializer());
        builder.registerTypeAdapter(int.class, new LPIntegerDeserializer());
        builder.registerTypeAdapter(Integer.class, new LPIntegerDeserializer());
        builder.registerTypeAdapter(PBConstants.LPEndType.class, new LPEndTypeDeserializer());
        builder.registerTypeAdapter(PBConstants.LPSpeakState.class, new LPSpeakStateDeserializer());
        builder.registerTypeAdapter(PBConstants.LPUserState.class, new LPUserStateDeserializer());
        builder.registerTypeAdapter(PBConstants.LPUserType.class, new LPUserTypeDeserializer());
        builder.registerTypeAdapter(PBConstants.LPRoomType.class, new LPClassTypeDeserializer());
        builder.registerTypeAdapter(PBConstants.LPMediaType.class, new LPMediaTypeDeserializer());
        builder.registerTypeAdapter(PBConstants.LPLinkType.class, new LPLinkTypeDeserializer());
        // Models typed as LPShortResult get the envelope reader, which leaves data as an unparsed
        // tree.
        builder.registerTypeAdapter(LPShortResult.class, new LPShortResultDeserializer());
        builder.registerTypeAdapter(Date.class, new LPDateDeserializer());
        builder.registerTypeAdapter(PBConstants.LPGiftType.class, new LPGiftSerializer());
        builder.registerTypeAdapter(PBConstants.VideoDefinition.class, new LPVideoDefinitionTypeAdapter());
        builder.registerTypeAdapter(CDNInfo.class, new CDNEncUrlDeserializer());
        // Assigned only after every registration, so the helpers never see a partly configured
        // instance.
        gson = builder.create();
        jsonParser = new JsonParser();
    }

}
