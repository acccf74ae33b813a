/*
 * Stand-in for the live room's servers, which are the maker's: the web API that enters a room
 * (web/room/enter, answering the room's configuration and the addresses of its servers) with the
 * few other calls the room makes, and the room and chat servers (web sockets on a port of their
 * own), and keeps the chat's pictures and draws the seeded documents' pages. The sockets log users in with the token the entry gave, answer the room's requests from
 * its state, and relay chat, raised hands, media and broadcasts between the users of one room.
 * Rooms are the state list "live_rooms" (seed live.json); a trial user (audition_seconds > 0 and
 * not among the room's members) is logged out with code 4 when his trial time is up. A study room
 * (classSubType 1) keeps its mode (seed "study_mode") in the room's state; its teacher or an
 * assistant switches it, and enters again by the code web/studyroom/reEnterInfo names; it ranks its
 * students by the time they have been in it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class LiveEndpoints implements LiveSocketServer.Handler {

    private final StubServer s;
    private final LiveSocketServer sockets;
    private final List<LiveSocketServer.Connection> connections = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "live-timer");
        t.setDaemon(true);
        return t;
    });

    private LiveEndpoints(StubServer s) throws IOException {
        this.s = s;
        sockets = new LiveSocketServer(this);
    }

    @SuppressWarnings("unchecked")
    static void register(StubServer s) throws IOException {
        LiveEndpoints live = new LiveEndpoints(s);
        // a room with start_minutes is placed around the server's start, as its lesson is (CourseEndpoints)
        long started = System.currentTimeMillis() / 1000;
        for (Map<String, Object> room : s.state.list("live_rooms")) {
            Map<String, Object> info = (Map<String, Object>) room.get("room_info");
            if (info.containsKey("start_minutes")) {
                long start = started + 60L * asInt(info.get("start_minutes"));
                info.put("startTime", start);
                info.put("startTimets", start * 1000);
                info.put("endTime", start + 60L * asInt(info.get("length_minutes")));
            }
        }
        s.on("POST", "web/room/enter", live::enter);
        s.on("POST", "web/room/checkRecordStatus", req -> answer(obj("recordStatus", asInt(live.room(req).get("cloud_record_allowed")))));
        s.on("POST", "web/room/playbackProcessStatus", req -> answer(obj("status", 0, "is_long_term", asInt(live.room(req).get("long_term")))));
        s.on("POST", "web/studyroom/note", req -> answer(live.room(req).get("note")));
        s.on("POST", "web/studyroom/reEnterInfo", live::reEnterInfo);
        s.on("POST", "web/redpacket/publish", live::publishRedPacket);
        s.on("POST", "web/redpacket/rob", live::robRedPacket);
        s.on("POST", "web/redpacket/rankList", req -> answer(s.state.filter("live_red_packet_grabs",
                g -> State.same(g.get("room"), req.param("room_id")))));
        s.on("POST", "web/doc/list", req -> answer(live.docs(live.room(req))));
        s.on("GET", "live/docs/{doc}/{page}.png", live::docPage);
        s.on("POST", "web/cloud/list", req -> answer(s.state.filter("live_cloud_files",
                f -> State.same(f.get("dir_id"), req.param("dir_id", ""))
                        && String.valueOf(f.get("name")).contains(req.param("keyword", "")))));
        s.on("POST", "web/cloud/delete", req -> {
            s.state.list("live_cloud_files").removeIf(f -> State.same(f.get("file_id"), req.param("file_id")));
            return answer(null);
        });
        s.on("POST", "web/lottery/result", req -> {
            s.state.list("live_lottery_results").add(new LinkedHashMap<>(req.params));
            return answer(null);
        });
        s.on("POST", "web/chat/image", live::uploadImage);
        s.on("GET", "live/images/{id}", req -> {
            Object bytes = s.state.map("live_images").get(req.param("id"));
            return bytes instanceof byte[] ? new StubServer.Raw(200, "image/png", (byte[]) bytes)
                    : new StubServer.Raw(404, "text/plain", new byte[0]);
        });
        s.on("POST", "web/doc/upload", live::uploadDocument);
        s.on("POST", "web/doc/transfer", live::transferFile);
        s.on("POST", "web/homework/upload", live::uploadHomework);
        s.on("POST", "web/cloud/upload", req -> {
            live.room(req);
            Map<String, Object> file = obj("file_id", "c" + s.state.nextId("live_cloud_files"), "dir_id", "",
                    "name", req.param("name"), "is_dir", 0, "url", live.keepFile(req.body));
            s.state.list("live_cloud_files").add(file);
            return answer(file);
        });
        s.on("GET", "live/files/{id}", req -> {
            Object bytes = s.state.map("live_files").get(req.param("id"));
            return bytes instanceof byte[] ? new StubServer.Raw(200, "application/octet-stream", (byte[]) bytes)
                    : new StubServer.Raw(404, "text/plain", new byte[0]);
        });
        s.on("POST", "hubble/event", req -> live.event("event", req));
        s.on("POST", "hubble/new_event", req -> live.event("new_event", req));
    }

    // ---- web API ----

    /** The rooms' lists of join codes, by the role (0 student, 1 teacher, 2 assistant) a code enters with. */
    private static final String[] CODE_LISTS = {"student_codes", "teacher_codes", "assistant_codes"};

    private static Map<String, Object> answer(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("msg", "");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> r = answer(null);
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static int asInt(Object o) {
        return State.asInt(o);
    }

    private Map<String, Object> room(StubServer.Request req) {
        Map<String, Object> room = s.state.byField("live_rooms", "id", req.param("room_id"));
        if (room == null) throw new IllegalArgumentException("no such room " + req.param("room_id"));
        return room;
    }

    private Object event(String kind, StubServer.Request req) {
        Map<String, Object> event = StubServer.GSON.fromJson(req.bodyText(), Map.class);
        event.put("kind", kind);
        s.state.list("hubble_events").add(event);
        return answer(null);
    }

    /**
     * Enters a room: by room id, user and sign, by a participant's join code, or by the room's
     * options (with the signed-in account's token, or a user name). Answers the room's configuration for this user.
     */
    private Object enter(StubServer.Request req) {
        Map<String, Object> room;
        String number;
        String name;
        String role = req.param("user_role", "0");
        if (req.param("code") != null) {
            // A join code stands for one participant of one room and his role (the room's
            // "student_codes", "teacher_codes" or "assistant_codes").
            int r = 0;
            room = null;
            for (; r < CODE_LISTS.length && room == null; r++) {
                String list = CODE_LISTS[r];
                room = s.state.find("live_rooms", x -> x.get(list) instanceof Map
                        && ((Map<?, ?>) x.get(list)).containsKey(req.param("code")));
            }
            if (room == null) return error(-3, "no room has this code");
            role = String.valueOf(r - 1);
            number = String.valueOf(((Map<?, ?>) room.get(CODE_LISTS[r - 1])).get(req.param("code")));
            name = req.param("user_name", "");
        } else if (req.param("options") != null) {
            room = s.state.byField("live_rooms", "options", req.param("options"));
            if (room == null) return error(-3, "no room has these options");
            if (req.param("acc_token") != null) {
                Map<String, Object> account = s.state.userByToken(req.param("acc_token"));
                if (account == null) return error(-4, "the account token is not known");
                number = String.valueOf(account.get("uid"));
                name = String.valueOf(account.get("nickname"));
            } else {
                name = req.param("user_name", "");
                number = "guest-" + name;
            }
        } else {
            room = s.state.byField("live_rooms", "id", req.param("room_id"));
            if (room == null) return error(-3, "no such room");
            if (req.param("sign", "").isEmpty()
                    || (room.get("sign") != null && !State.same(room.get("sign"), req.param("sign")))) {
                return error(-7, "the sign does not match the room");
            }
            number = req.param("user_number");
            name = req.param("user_name");
        }
        Map<String, Object> user;
        synchronized (s.state) {
            user = s.state.find("live_users", u -> State.same(u.get("number"), number));
            if (user == null) {
                // the service's live user ids end in 0: the player reads an id ending in 1 as the extra camera of the one ending in 0
                user = obj("id", String.valueOf(s.state.nextId("live_user_ids") * 10), "number", number);
                s.state.list("live_users").add(user);
            }
        }
        user.put("name", name);
        user.put("avatar", req.param("user_avatar", ""));
        user.put("type", role);
        user.put("end_type", "4");
        // an auxiliary camera stands in for the user it replaces (the phone of LiveCameraWithUI)
        user.put("replace_user_number", req.param("replace_user_number", ""));
        user.put("replace_user_role", req.param("replace_user_role", ""));
        user.put("group", asInt(req.param("group_id", "0")) < 0 ? 0 : asInt(req.param("group_id", "0")));
        List<?> members = (List<?>) room.get("members");
        boolean audition = asInt(room.get("audition_seconds")) > 0 && !"1".equals(role)
                && (members == null || members.stream().noneMatch(m -> State.same(m, number)));
        Map<String, Object> userInfo = new LinkedHashMap<>(user);
        userInfo.put("is_audition", audition);

        String token = UUID.randomUUID().toString().replace("-", "");
        String rtcSign = UUID.randomUUID().toString().replace("-", "");
        s.state.map("live_tokens").put(token, obj("room", room.get("id"), "user", userInfo));
        s.state.list("rtc_grants").add(obj("sig", rtcSign, "room", room.get("id"), "uid", user.get("id")));

        Map<String, Object> config = new LinkedHashMap<>();
        config.put("roomInfo", room.get("room_info"));
        config.put("partnerConfig", room.get("partner_config"));
        config.put("featureConfig", room.get("feature_config"));
        config.put("userInfo", userInfo);
        String base = "ws://127.0.0.1:" + sockets.port();
        config.put("masterInfo", obj("roomServer", obj("url", base + "/room"), "chatServer", obj("url", base + "/chat"),
                "cdnDomains", new LinkedHashMap<>()));
        config.put("token", token);
        config.put("webrtcToken", rtcSign);
        config.put("webrtcAppId", s.state.map("rtc_app").get("sdkAppId"));
        config.put("partnerId", room.get("partner_id"));
        config.put("auditionEndInfo", room.get("audition_end_info"));
        config.put("auditionTip", room.get("audition_tip"));
        config.put("expressions", room.get("expressions"));
        return answer(config);
    }

    /**
     * The code a study room's teacher (is_teacher 1) or assistant (0) enters the room again with:
     * the room's code for the user the room token names in that role, a new one if he has none.
     */
    @SuppressWarnings("unchecked")
    private Object reEnterInfo(StubServer.Request req) {
        Map<String, Object> room = room(req);
        Map<String, Object> login = (Map<String, Object>) s.state.map("live_tokens").get(req.param("token"));
        if (login == null) return error(-8, "the room token is not known");
        Map<String, Object> user = (Map<String, Object>) login.get("user");
        String type = String.valueOf(user.get("type"));
        if (!type.equals("1") && !type.equals("2")) return error(-13, "only the teacher or an assistant enters again");
        Map<String, Object> codes;
        synchronized (s.state) {
            codes = (Map<String, Object>) room.computeIfAbsent(CODE_LISTS["1".equals(req.param("is_teacher")) ? 1 : 2],
                    k -> new LinkedHashMap<String, Object>());
        }
        String code = null;
        for (Map.Entry<String, Object> e : codes.entrySet()) {
            if (State.same(e.getValue(), user.get("number"))) code = e.getKey();
        }
        if (code == null) {
            code = "re" + s.state.nextId("live_codes");
            codes.put(code, user.get("number"));
        }
        return answer(obj("room_id", room.get("id"), "code", code));
    }

    /** A chat picture (the request's body): kept, and its address and size answered. */
    private Object uploadImage(StubServer.Request req) throws IOException {
        room(req);
        String id = String.valueOf(s.state.nextId("live_image_ids"));
        s.state.map("live_images").put(id, req.body);
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(req.body));
        return answer(obj("url", s.baseUrl() + "live/images/" + id,
                "width", image == null ? 0 : image.getWidth(), "height", image == null ? 0 : image.getHeight()));
    }

    /** Keeps an uploaded file; its address is answered. */
    private String keepFile(byte[] bytes) {
        String id = String.valueOf(s.state.nextId("live_file_ids"));
        s.state.map("live_files").put(id, bytes);
        return s.baseUrl() + "live/files/" + id;
    }

    private static String fext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** A new document of the room, one page showing the file; the room's users get it as doc_add. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> addDoc(Map<String, Object> room, String name, String url) {
        Map<String, Object> doc = obj("id", String.valueOf(s.state.nextId("live_docs") + 1000), "name", name,
                "fext", fext(name), "width", 800, "height", 600, "pages", new ArrayList<>(java.util.Collections.singletonList(url)));
        synchronized (s.state) {
            ((List<Object>) room.computeIfAbsent("docs", k -> new ArrayList<>())).add(doc);
        }
        JsonObject add = message("doc_add");
        add.add("doc", json(doc));
        for (LiveSocketServer.Connection c : inRoom(room.get("id"), "/room")) c.send(add.toString());
        return doc;
    }

    /** The room's documents; a seeded page's address names this server as {host}. */
    private Object docs(Map<String, Object> room) {
        return StubServer.GSON.fromJson(StubServer.GSON.toJson(room.get("docs")).replace("{host}", s.baseUrl()), List.class);
    }

    /** A page (from 1) of a seeded document: a white page of the document's size. */
    @SuppressWarnings("unchecked")
    private Object docPage(StubServer.Request req) throws IOException {
        int page = asInt(req.param("page"));
        for (Map<String, Object> room : s.state.list("live_rooms")) {
            for (Map<String, Object> doc : (List<Map<String, Object>>) room.getOrDefault("docs", new ArrayList<>())) {
                if (State.same(doc.get("id"), req.param("doc")) && page >= 1 && page <= ((List<?>) doc.get("pages")).size()) {
                    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(asInt(doc.get("width")),
                            asInt(doc.get("height")), java.awt.image.BufferedImage.TYPE_INT_RGB);
                    java.awt.Graphics2D g = image.createGraphics();
                    g.setColor(java.awt.Color.WHITE);
                    g.fillRect(0, 0, image.getWidth(), image.getHeight());
                    g.dispose();
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(image, "png", out);
                    return new StubServer.Raw(200, "image/png", out.toByteArray());
                }
            }
        }
        return new StubServer.Raw(404, "text/plain", new byte[0]);
    }

    private Object uploadDocument(StubServer.Request req) {
        return answer(addDoc(room(req), req.param("name"), keepFile(req.body)));
    }

    /** A cloud file or a homework becomes a document of the room. */
    private Object transferFile(StubServer.Request req) {
        Map<String, Object> room = room(req);
        Map<String, Object> file = s.state.byField("live_cloud_files", "file_id", req.param("file_id"));
        if (file == null) file = s.state.byField("live_homeworks", "homework_id", req.param("file_id"));
        if (file == null) return error(-1, "no such file");
        return answer(addDoc(room, String.valueOf(file.get("name")), String.valueOf(file.getOrDefault("url", ""))));
    }

    /** A homework of the user the room token names; the room's users get the new list. */
    @SuppressWarnings("unchecked")
    private Object uploadHomework(StubServer.Request req) {
        Map<String, Object> room = room(req);
        Map<String, Object> login = (Map<String, Object>) s.state.map("live_tokens").get(req.param("token"));
        if (login == null) return error(-8, "the room token is not known");
        Map<String, Object> user = (Map<String, Object>) login.get("user");
        Map<String, Object> homework = obj("homework_id", String.valueOf(s.state.nextId("live_homeworks")),
                "room", room.get("id"), "name", req.param("name"), "fext", fext(req.param("name")), "url", keepFile(req.body),
                "user", obj("user_id", user.get("id"), "user_number", user.get("number"), "user_name", user.get("name")));
        s.state.list("live_homeworks").add(homework);
        JsonObject list = homeworkList(room.get("id"), "");
        for (LiveSocketServer.Connection c : inRoom(room.get("id"), "/room")) c.send(list.toString());
        return answer(homework);
    }

    /** The room's homework whose name holds the keyword (all of it, one page). */
    private JsonObject homeworkList(Object roomId, String keyword) {
        JsonObject res = message("homework_res");
        res.add("homework_list", json(s.state.filter("live_homeworks", h -> State.same(h.get("room"), roomId)
                && String.valueOf(h.get("name")).contains(keyword))));
        res.addProperty("next_page", "");
        if (!keyword.isEmpty()) res.addProperty("keyword", keyword);
        return res;
    }

    private Object publishRedPacket(StubServer.Request req) {
        Map<String, Object> packet = obj("id", s.state.nextId("live_red_packets"), "room", req.param("room_id"),
                "amount", asInt(req.param("amount")), "quantity", asInt(req.param("quantity")), "left", asInt(req.param("quantity")));
        s.state.list("live_red_packets").add(packet);
        return answer(obj("status", 0, "packageId", packet.get("id")));
    }

    private Object robRedPacket(StubServer.Request req) {
        Map<String, Object> packet = s.state.byField("live_red_packets", "id", req.param("red_packet_id"));
        if (packet == null || asInt(packet.get("left")) <= 0) return answer(obj("amount", 0));
        int left = asInt(packet.get("left"));
        int amount = asInt(packet.get("amount")) / asInt(packet.get("quantity"));
        packet.put("left", left - 1);
        s.state.list("live_red_packet_grabs").add(obj("room", packet.get("room"), "packet", packet.get("id"), "amount", amount));
        return answer(obj("amount", amount));
    }

    // ---- sockets ----

    private static String type(JsonObject message) {
        return message.has("message_type") ? message.get("message_type").getAsString() : "";
    }

    private static JsonObject message(String type) {
        JsonObject m = new JsonObject();
        m.addProperty("message_type", type);
        return m;
    }

    private static JsonElement json(Object o) {
        return StubServer.GSON.toJsonTree(o);
    }

    private List<LiveSocketServer.Connection> inRoom(Object roomId, String path) {
        List<LiveSocketServer.Connection> out = new ArrayList<>();
        synchronized (connections) {
            for (LiveSocketServer.Connection c : connections) {
                if (c.path.equals(path) && State.same(c.attributes.get("room"), roomId)) out.add(c);
            }
        }
        return out;
    }

    private void toRoom(LiveSocketServer.Connection from, JsonObject message, boolean includeSender) {
        String text = message.toString();
        for (LiveSocketServer.Connection c : inRoom(from.attributes.get("room"), from.path)) {
            if (includeSender || c != from) c.send(text);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> user(LiveSocketServer.Connection c) {
        return (Map<String, Object>) c.attributes.get("user");
    }

    /** The room's live state (cache, speakers, forbids, started ...), kept in state "live_room_state". */
    @SuppressWarnings("unchecked")
    private Map<String, Object> roomState(Object roomId) {
        return (Map<String, Object>) s.state.map("live_room_state").computeIfAbsent(String.valueOf(State.asInt(roomId)),
                k -> new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> sub(Map<String, Object> state, String key) {
        return (Map<String, Object>) state.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
    }

    @Override
    public void onText(LiveSocketServer.Connection c, String text) {
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        String type = type(m);
        if (type.equals("login_req")) {
            login(c, m);
            return;
        }
        if (user(c) == null) return;
        synchronized (s.state) {
            if (c.path.equals("/chat")) chat(c, type, m);
            else room(c, type, m);
        }
    }

    @SuppressWarnings("unchecked")
    private void login(LiveSocketServer.Connection c, JsonObject m) {
        Map<String, Object> login = (Map<String, Object>) s.state.map("live_tokens").get(m.get("token").getAsString());
        if (login == null || !State.same(login.get("room"), m.get("room_id").getAsString())) {
            JsonObject res = message("login_res");
            res.addProperty("code", -8);
            res.addProperty("message", "the room token is not known");
            c.send(res.toString());
            return;
        }
        Map<String, Object> user = (Map<String, Object>) login.get("user");
        synchronized (s.state) {
            for (LiveSocketServer.Connection old : inRoom(login.get("room"), c.path)) {
                if (State.same(user(old).get("number"), user.get("number"))) {
                    if (c.path.equals("/room")) old.send(message("login_conflict").toString());
                    old.attributes.put("replaced", true);
                    old.close();
                }
            }
            c.attributes.put("room", login.get("room"));
            c.attributes.put("user", user);
            c.attributes.put("since", System.currentTimeMillis());
            synchronized (connections) {
                connections.add(c);
            }
        }
        if (c.path.equals("/chat")) {
            for (Map<String, Object> message : s.state.filter("live_messages", msg -> State.same(msg.get("room"), login.get("room")))) {
                JsonObject receive = json(message).getAsJsonObject();
                receive.remove("room");
                receive.addProperty("message_type", "message_receive");
                c.send(receive.toString());
            }
            return;
        }
        Map<String, Object> state = roomState(login.get("room"));
        JsonObject res = message("login_res");
        res.addProperty("code", 0);
        res.addProperty("started", Boolean.TRUE.equals(state.get("started")));
        res.addProperty("class_id", String.valueOf(login.get("room")));
        res.addProperty("user_count", inRoom(login.get("room"), "/room").size());
        for (LiveSocketServer.Connection other : inRoom(login.get("room"), "/room")) {
            if ("1".equals(String.valueOf(user(other).get("type")))) res.add("teacher", json(user(other)));
        }
        if (state.get("presenter") != null) res.addProperty("presenter", String.valueOf(state.get("presenter")));
        c.send(res.toString());
        JsonObject in = message("user_in");
        in.add("user", json(user));
        toRoom(c, in, false);
        userCount(c);
        int trial = asInt(s.state.byField("live_rooms", "id", login.get("room")).get("audition_seconds"));
        if (Boolean.TRUE.equals(user.get("is_audition")) && trial > 0) {
            timer.schedule(() -> {
                JsonObject logout = message("command_receive");
                logout.add("data", json(obj("command_type", "logout", "code", 4)));
                c.send(logout.toString());
            }, trial, TimeUnit.SECONDS);
        }
    }

    private void userCount(LiveSocketServer.Connection c) {
        JsonObject count = message("user_count_change");
        count.addProperty("user_count", inRoom(c.attributes.get("room"), "/room").size());
        toRoom(c, count, true);
    }

    private void reply(LiveSocketServer.Connection c, String type, Object... keyValues) {
        JsonObject m = json(obj(keyValues)).getAsJsonObject();
        m.addProperty("message_type", type);
        c.send(m.toString());
    }

    private void relay(LiveSocketServer.Connection c, JsonObject m, String type, boolean includeSender) {
        m.addProperty("message_type", type);
        toRoom(c, m, includeSender);
    }

    private void room(LiveSocketServer.Connection c, String type, JsonObject m) {
        Object roomId = c.attributes.get("room");
        Map<String, Object> state = roomState(roomId);
        boolean staff = "1".equals(String.valueOf(user(c).get("type"))) || "2".equals(String.valueOf(user(c).get("type")));
        switch (type) {
            case "user_more_req": {
                List<Object> users = new ArrayList<>();
                for (LiveSocketServer.Connection other : inRoom(roomId, "/room")) users.add(user(other));
                reply(c, "user_more_res", "user_list", users, "has_more", false);
                break;
            }
            case "user_update_req":
                user(c).putAll(StubServer.GSON.fromJson(m.get("user"), Map.class));
                relay(c, m, "user_update", true);
                break;
            case "user_state_req": {
                Object until = sub(state, "forbids").get(String.valueOf(user(c).get("number")));
                long left = until == null ? 0 : (((Number) until).longValue() - System.currentTimeMillis()) / 1000;
                reply(c, "user_state_res", "user_state", left > 0 ? obj("forbid_send_message", obj("duration", left)) : obj());
                break;
            }
            case "broadcast_send":
            case "custom_cast_send": {
                String prefix = type.startsWith("broadcast") ? "broadcast" : "custom_cast";
                if (m.has("cache") && m.get("cache").getAsBoolean()) {
                    sub(state, prefix + "_cache").put(m.get("key").getAsString(), m.get("value"));
                }
                JsonObject receive = new JsonObject();
                receive.add("key", m.get("key"));
                receive.add("value", m.get("value"));
                receive.addProperty("user_id", String.valueOf(user(c).get("id")));
                relay(c, receive, prefix + "_receive", true);
                break;
            }
            case "broadcast_cache_req":
            case "custom_cast_cache_req": {
                String prefix = type.startsWith("broadcast") ? "broadcast" : "custom_cast";
                // only what is cached is answered: the room's handlers read a value in each answer
                Object value = sub(state, prefix + "_cache").get(m.get("key").getAsString());
                if (value == null || ((JsonElement) value).isJsonNull()) break;
                JsonObject res = message(prefix + "_cache_res");
                res.add("key", m.get("key"));
                res.add("value", (JsonElement) value);
                res.addProperty("user_id", String.valueOf(user(c).get("id")));
                c.send(res.toString());
                break;
            }
            case "speak_apply_req":
                relay(c, m, "speak_apply_res", true);
                break;
            case "speak_response_req":
                relay(c, m, "speak_response_res", true);
                break;
            case "media_publish": {
                String userId = m.getAsJsonObject("user").get("id").getAsString();
                boolean on = (m.has("audio_on") && m.get("audio_on").getAsBoolean()) || (m.has("video_on") && m.get("video_on").getAsBoolean());
                if (on) sub(state, "speakers").put(userId, m);
                else sub(state, "speakers").remove(userId);
                relay(c, m, "media_publish", true);
                break;
            }
            case "speak_queue_req": {
                JsonArray list = new JsonArray();
                for (Object media : sub(state, "speakers").values()) list.add((JsonElement) media);
                JsonObject res = message("speak_queue_res");
                res.add("media_list", list);
                c.send(res.toString());
                break;
            }
            case "class_start_req":
            case "class_end_req":
                if (!staff) break;
                state.put("started", type.equals("class_start_req"));
                relay(c, message(type.equals("class_start_req") ? "class_start" : "class_end"), type.equals("class_start_req") ? "class_start" : "class_end", true);
                if (type.equals("class_start_req")) {
                    // the time (ms) the class really started, which the room's timer counts from:
                    // kept in the broadcast cache and broadcast, under classroom_real_start_time
                    JsonObject start = message("broadcast_receive");
                    start.addProperty("key", "classroom_real_start_time");
                    start.add("value", json(obj("start_time", System.currentTimeMillis())));
                    sub(state, "broadcast_cache").put("classroom_real_start_time", start.get("value"));
                    toRoom(c, start, true);
                }
                break;
            case "notice_req": {
                Object notice = sub(state, "notices").get(m.get("group").getAsString());
                JsonObject res = notice == null ? message("notice_res") : ((JsonObject) notice).deepCopy();
                res.addProperty("message_type", "notice_res");
                c.send(res.toString());
                break;
            }
            case "notice_change_req":
                if (!staff) break;
                m.addProperty("message_type", "notice_change");
                sub(state, "notices").put(m.get("group").getAsString(), m);
                toRoom(c, m, true);
                break;
            case "message_forbid_req": {
                String number = m.getAsJsonObject("to").get("number").getAsString();
                sub(state, "forbids").put(number, System.currentTimeMillis() + m.get("duration").getAsLong() * 1000);
                relay(c, m, "message_forbid", true);
                break;
            }
            case "message_forbid_all_req":
                sub(state, "forbid_all").put(m.get("group").getAsString(), m.get("duration").getAsLong() > 0
                        ? System.currentTimeMillis() + m.get("duration").getAsLong() * 1000 : 0L);
                relay(c, m, "message_forbid_all", true);
                break;
            case "message_forbid_all_state_req":
                reply(c, "message_forbid_all_state_res",
                        "duration", secondsLeft(sub(state, "forbid_all").get(m.get("group").getAsString())),
                        "super_duration", secondsLeft(sub(state, "forbid_all").get("0")));
                break;
            case "kickout_req":
                if (!staff) break;
                for (LiveSocketServer.Connection other : inRoom(roomId, "/room")) {
                    if (State.same(user(other).get("number"), m.get("user_number").getAsString())) {
                        reply(other, "command_receive", "data", obj("command_type", "logout"));
                        other.close();
                    }
                }
                break;
            case "study_room_status_req": {
                Map<String, Object> room = s.state.byField("live_rooms", "id", roomId);
                reply(c, "study_room_status_res", "status", state.getOrDefault("study_mode", room.get("study_mode")),
                        "start_time", ((Map<?, ?>) room.get("room_info")).get("startTime"));
                break;
            }
            case "study_time_rank_req": {
                // the room's students by the time they have studied in it (since they came in), longest first
                List<LiveSocketServer.Connection> students = new ArrayList<>();
                for (LiveSocketServer.Connection other : inRoom(roomId, "/room")) {
                    if ("0".equals(String.valueOf(user(other).get("type")))) students.add(other);
                }
                students.sort((a, b) -> Long.compare((Long) a.attributes.get("since"), (Long) b.attributes.get("since")));
                List<Object> ranks = new ArrayList<>();
                for (LiveSocketServer.Connection student : students) {
                    Map<String, Object> u = user(student);
                    ranks.add(obj("user_id", u.get("id"), "user_name", u.get("name"), "user_number", u.get("number"),
                            "duration", (System.currentTimeMillis() - (Long) student.attributes.get("since")) / 1000, "rank", ranks.size() + 1));
                }
                reply(c, "study_time_rank_res", "user_list", ranks);
                break;
            }
            case "study_room_switch_req":
                // the teacher or an assistant switches the study room's mode, for the whole room
                if (!staff) break;
                state.put("study_mode", m.get("status").getAsString());
                relay(c, m, "study_room_switch", true);
                break;
            case "doc_all_req":
                reply(c, "doc_all_res", "doc_list", docs(s.state.byField("live_rooms", "id", roomId)));
                break;
            case "doc_del":
                if (!staff) break;
                ((List<?>) s.state.byField("live_rooms", "id", roomId).get("docs"))
                        .removeIf(doc -> State.same(((Map<?, ?>) doc).get("id"), m.get("doc_id").getAsString()));
                toRoom(c, m, true);
                break;
            case "homework_req":
                c.send(homeworkList(roomId, m.has("keyword") ? m.get("keyword").getAsString() : "").toString());
                break;
            case "homework_del": {
                // the uploader may delete his homework, the teacher and assistants any
                Map<String, Object> homework = s.state.byField("live_homeworks", "homework_id", m.get("homework_id").getAsString());
                if (homework == null || !(staff || State.same(((Map<?, ?>) homework.get("user")).get("user_number"), user(c).get("number")))) break;
                s.state.list("live_homeworks").remove(homework);
                JsonObject list = homeworkList(roomId, "");
                for (LiveSocketServer.Connection other : inRoom(roomId, "/room")) other.send(list.toString());
                break;
            }
            case "shape_all_req": {
                String page = m.get("doc_id").getAsString() + "/" + m.get("page").getAsString();
                JsonArray shapes = new JsonArray();
                for (Object shape : sub(sub(state, "shapes"), page).values()) shapes.add((JsonElement) shape);
                JsonObject res = message("shape_all_res");
                res.add("doc_id", m.get("doc_id"));
                res.add("page", m.get("page"));
                res.add("shapes", shapes);
                c.send(res.toString());
                break;
            }
            case "shape_add":
            case "shape_del": {
                Map<String, Object> shapes = sub(sub(state, "shapes"), m.get("doc_id").getAsString() + "/" + m.get("page").getAsString());
                if (type.equals("shape_add")) {
                    // A new shape gets its id here and goes back to its sender too, who learns the
                    // id that way; a shape with an id replaces the stored one (an update).
                    JsonObject shape = m.getAsJsonObject("shape");
                    if (!shape.has("id") || shape.get("id").isJsonNull()) {
                        shape.addProperty("id", String.valueOf(s.state.nextId("live_shape")));
                    }
                    shapes.put(shape.get("id").getAsString(), shape);
                    toRoom(c, m, true);
                } else {
                    for (String id : m.get("shape_id").getAsString().split(",")) shapes.remove(id);
                    toRoom(c, m, false);
                }
                break;
            }
            case "shape_update":
                // the laser pointer: its sender draws it himself
                toRoom(c, m, false);
                break;
            default:
                // Requests the stand-in does not know get no answer; every other message is the
                // users' own and reaches the whole room.
                if (!type.endsWith("_req")) toRoom(c, m, true);
        }
    }

    private static long secondsLeft(Object until) {
        if (!(until instanceof Number)) return 0;
        return Math.max(0, (((Number) until).longValue() - System.currentTimeMillis()) / 1000);
    }

    private void chat(LiveSocketServer.Connection c, String type, JsonObject m) {
        switch (type) {
            case "message_send": {
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("room", c.attributes.get("room"));
                message.put("id", String.valueOf(s.state.nextId("live_messages")));
                message.put("from", user(c));
                message.put("content", m.get("content").getAsString());
                message.put("time", System.currentTimeMillis());
                if (m.has("type")) message.put("type", StubServer.GSON.fromJson(m.get("type"), Object.class));
                if (m.has("data")) message.put("data", StubServer.GSON.fromJson(m.get("data"), Map.class));
                if (m.has("custom")) message.put("custom", StubServer.GSON.fromJson(m.get("custom"), Map.class));
                s.state.list("live_messages").add(message);
                JsonObject receive = json(message).getAsJsonObject();
                receive.remove("room");
                relay(c, receive, "message_receive", true);
                break;
            }
            case "message_revoke_req":
                s.state.list("live_messages").removeIf(msg -> State.same(msg.get("id"), m.get("message_id").getAsString()));
                relay(c, m, "message_revoke", true);
                break;
            default:
                // forbids go to the room server too, which answers them
        }
    }

    @Override
    public void onClose(LiveSocketServer.Connection c) {
        synchronized (connections) {
            if (!connections.remove(c)) return;
        }
        if (!c.path.equals("/room") || Boolean.TRUE.equals(c.attributes.get("replaced"))) return;
        synchronized (s.state) {
            Map<String, Object> state = roomState(c.attributes.get("room"));
            Object media = sub(state, "speakers").remove(String.valueOf(user(c).get("id")));
            if (media != null) {
                JsonObject off = ((JsonObject) media).deepCopy();
                off.addProperty("audio_on", false);
                off.addProperty("video_on", false);
                toRoom(c, off, false);
            }
            JsonObject out = message("user_out");
            out.addProperty("user_id", String.valueOf(user(c).get("id")));
            toRoom(c, out, false);
            userCount(c);
        }
    }
}
