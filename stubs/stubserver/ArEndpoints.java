/*
 * Stand-in for the AR SDK's server (the ar_base_url setting, and ar_cloud_recog_url for cloud
 * recognition). Every call is a POST with a JSON body {"reqbase": ..., "reqparam": ...} and is
 * answered {"respbase": {"code", "desc"}, "respparam": ...}, code "0" meaning success. It is the
 * SDK's licence server too: sdkLogin.do is always refused, so no SDK token is ever issued, and
 * every call that needs one (its reqbase carries the token) is refused for want of a login. The
 * calls that need no login are answered from the state: the server time, whether a device model
 * supports AR (state list "ar_unsupported_devices": model) and the display config
 * (state "ar_sdk_config").
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

final class ArEndpoints {
    private static final String NOT_SIGNED_IN = "401";

    /** The calls that carry an SDK token from the login. */
    private static final String[] SIGNED_IN_PATHS = {
            "ar/media/getBeautyInfo.do", "ar/media/3d/getMoreSticker.do", "ar/media/getPubAlgInfoList.do",
            "ar/media/getPubResource.do", "ar/media/3d/getStickerList.do", "ar/media/getSysSdkResource.do",
            "ar/media/3d/qryArCodeInfo.do", "ar/media/3d/qryIdentify.do", "ar/media/3d/qryIdentifyUpdateTime.do",
            "ar/media/3d/qryProductById.do", "ar/media/3d/qryProductByQrcode.do", "ar/media/3d/qryProducts.do",
            "ar/media/3d/qryThirdApi.do", "ar/media/3d/validateLbs.do", "services/cloudRecog/api/cloud_recog.do"};

    static void register(StubServer s) {
        s.on("POST", "ar/media/getTimestamp.do", req -> {
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("timestamp", System.currentTimeMillis());
            return answer("0", "success", time);
        });
        s.on("POST", "ar/user/sdkLogin.do", req -> answer("403", "sdk login refused: app key not registered", null));
        s.on("POST", "ar/media/getDeviceFeature.do", req -> {
            JsonObject device = body(req).getAsJsonObject("reqparam");
            String model = device != null && device.has("model") ? device.get("model").getAsString() : null;
            Map<String, Object> support = new LinkedHashMap<>();
            support.put("arSupport", s.state.byField("ar_unsupported_devices", "model", model) == null);
            return answer("0", "success", support);
        });
        s.on("POST", "ar/media/getSdkConfig.do", req -> answer("0", "success", s.state.map("ar_sdk_config")));
        for (String path : SIGNED_IN_PATHS) {
            s.on("POST", path, req -> answer(NOT_SIGNED_IN, "not signed in", null));
        }
    }

    private static JsonObject body(StubServer.Request req) {
        JsonElement body = JsonParser.parseString(req.bodyText().isEmpty() ? "{}" : req.bodyText());
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, Object> answer(String code, String desc, Object param) {
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("code", code);
        base.put("desc", desc);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("respbase", base);
        r.put("respparam", param);
        return r;
    }
}
