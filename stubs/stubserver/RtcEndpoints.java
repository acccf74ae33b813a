/*
 * Stand-in for the RTC token service the adapter asks for an engine token (POST api/v1/getVT with
 * the user's room sign). A sign is known when the room side has granted it (state list
 * "rtc_grants": sig, room, uid); the answer is the protocol's token, header.payload.signature, whose
 * payload names the engine (m 1: the TRTC session), its app id and key, the room and the user.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class RtcEndpoints {

    static void register(StubServer s) {
        s.on("POST", "api/v1/getVT", req -> {
            JsonObject body = JsonParser.parseString(req.bodyText()).getAsJsonObject();
            String sig = body.has("u_sig") ? body.get("u_sig").getAsString() : null;
            Map<String, Object> grant = s.state.find("rtc_grants", g -> State.same(g.get("sig"), sig));
            Map<String, Object> answer = new LinkedHashMap<>();
            if (grant == null) {
                // The protocol's "no token": data is an empty list.
                answer.put("data", new ArrayList<>());
                return answer;
            }
            Map<String, Object> app = s.state.map("rtc_app");
            JsonObject payload = new JsonObject();
            payload.addProperty("m", 1);
            payload.addProperty("c", State.asInt(app.get("sdkAppId")));
            // the room as the app names it (a seed's number reads back as 21001.0)
            Object id = grant.get("room");
            String room = id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
            payload.addProperty("l", room);
            payload.addProperty("r", room);
            payload.addProperty("sub", State.asInt(grant.get("uid")));
            payload.addProperty("sig", sig);
            payload.addProperty("u", String.valueOf(app.get("userAppId")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ut", encode("{\"alg\":\"none\"}") + "." + encode(payload.toString()) + "." + encode(sig));
            answer.put("data", data);
            return answer;
        });
    }

    private static String encode(String text) {
        return Base64.getEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
