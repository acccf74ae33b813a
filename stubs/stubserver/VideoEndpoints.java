/*
 * Part of the stand-in API server (see StubServer): the video player's and the recorded-lesson
 * playback's servers. Play URLs (vod/video/getPlayUrl), play info of recorded lessons
 * (appapi/playback/getPlayInfo, getExpressionInfo), the recorded signal files and their offline
 * package, subtitles, and the video bytes, all computed from the seed (stubserver/seed/video.json)
 * and the state: a token is valid while it is listed in video_tokens for that video or room; a CDN
 * marked down in video_cdns answers 503. The video bytes are an MP4 header (ftyp, moov with mvhd
 * and tkhd) of the seed's duration and size, followed by filler data. The answers carry the plain
 * url fields the beans read (no enc_url).
 */
package stubserver;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VideoEndpoints {

    private VideoEndpoints() {
    }

    static void register(StubServer s) {
        s.on("POST", "vod/video/getPlayUrl", req -> playUrl(s, req));
        s.on("POST", "appapi/playback/getPlayInfo", req -> playInfo(s, req));
        s.on("POST", "appapi/playback/getExpressionInfo", req -> expressions(s, req));
        s.on("GET", "video/file/{id}_{definition}.mp4", req -> videoFile(s, req));
        s.on("GET", "video/subtitle/{id}.vtt", req -> subtitle(s, req));
        s.on("GET", "video/signal/{room}/all.json", req -> raw("application/json", signalJson(s, req.param("room"), "signal")));
        s.on("GET", "video/signal/{room}/chat_0.json", req -> raw("application/json", signalJson(s, req.param("room"), "chat")));
        s.on("GET", "video/signal/{room}/package.tar.gz", req -> raw("application/gzip", signalPackage(s, req.param("room"))));
        s.on("GET", "video/ppt/{page}.png", req -> pptPage(s, req.param("page")));
    }

    // ---- answers ----

    private static Object playUrl(StubServer s, StubServer.Request req) {
        Map<String, Object> video = s.state.byField("videos", "video_id", req.param("vid"));
        if (video == null) {
            return answer(5300, "no such video", null);
        }
        if (!tokenValid(s, "video_id", video.get("video_id"), req.param("token"))) {
            return answer(5101, "token invalid", null);
        }
        return answer(0, "success", videoItem(s, video));
    }

    private static Object playInfo(StubServer s, StubServer.Request req) {
        Map<String, Object> room = s.state.byField("playback_rooms", "room_id", req.param("class_id"));
        if (room == null) {
            return answer(5300, "no such room", null);
        }
        if (!tokenValid(s, "room_id", room.get("room_id"), req.param("token"))) {
            return answer(5101, "token invalid", null);
        }
        Map<String, Object> data = videoItem(s, room);
        String signalBase = host(s) + "/video/signal/" + State.asInt(room.get("room_id")) + "/";
        Map<String, Object> signal = new LinkedHashMap<>();
        signal.put("all", map("url", signalBase + "all.json"));
        List<Object> chat = new ArrayList<>();
        chat.add(map("url", signalBase + "chat_0.json"));
        signal.put("chat", chat);
        data.put("signal", signal);
        Map<String, Object> packageSignal = new LinkedHashMap<>();
        packageSignal.put("package_url", signalBase + "package.tar.gz");
        packageSignal.put("package_size", 0);
        data.put("package_signal", packageSignal);
        data.put("record_type", 0);
        return answer(0, "success", data);
    }

    private static Object expressions(StubServer s, StubServer.Request req) {
        Map<String, Object> room = s.state.byField("playback_rooms", "room_id", req.param("class_id"));
        List<Object> list = new ArrayList<>();
        if (room != null && room.get("expressions") != null) {
            list.addAll(withHost(s, room.get("expressions")));
        }
        return answer(0, "success", map("expression", list));
    }

    private static Object videoFile(StubServer s, StubServer.Request req) {
        Map<String, Object> cdn = s.state.byField("video_cdns", "cdn", req.param("cdn"));
        if (cdn != null && Boolean.FALSE.equals(cdn.get("up"))) {
            return new StubServer.Raw(503, "text/plain", "cdn down".getBytes(StandardCharsets.UTF_8));
        }
        Map<String, Object> media = mediaOf(s, req.param("id"));
        if (media == null) {
            return new StubServer.Raw(404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
        }
        return raw("video/mp4", mp4(State.asInt(media.get("duration")), State.asInt(media.get("width")), State.asInt(media.get("height"))));
    }

    private static Object subtitle(StubServer s, StubServer.Request req) {
        Map<String, Object> video = s.state.byField("videos", "video_id", req.param("id"));
        if (video == null || video.get("subtitle") == null) {
            return new StubServer.Raw(404, "text/plain", new byte[0]);
        }
        return raw("text/vtt", String.valueOf(video.get("subtitle")).getBytes(StandardCharsets.UTF_8));
    }

    // ---- computed parts ----

    /** The play item of a video or a recorded lesson: its definitions, each on every CDN. */
    private static Map<String, Object> videoItem(StubServer s, Map<String, Object> media) {
        int id = State.asInt(media.get("video_id"));
        int duration = State.asInt(media.get("duration"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("video_id", id);
        item.put("duration", duration);
        item.put("guid", "guid-" + id);
        item.put("video_info", map("title", media.get("title")));
        @SuppressWarnings("unchecked")
        List<Object> definitions = media.get("definitions") instanceof List ? (List<Object>) media.get("definitions") : java.util.Collections.singletonList("high");
        List<Object> definitionItems = new ArrayList<>();
        Map<String, Object> playInfo = new LinkedHashMap<>();
        byte[] bytes = mp4(duration, State.asInt(media.get("width")), State.asInt(media.get("height")));
        for (Object definition : definitions) {
            definitionItems.add(map("type", definition));
            List<Object> cdnList = new ArrayList<>();
            for (Map<String, Object> cdn : s.state.list("video_cdns")) {
                Map<String, Object> cdnInfo = new LinkedHashMap<>();
                cdnInfo.put("cdn", cdn.get("cdn"));
                cdnInfo.put("url", host(s) + "/video/file/" + id + "_" + definition + ".mp4?cdn=" + cdn.get("cdn"));
                cdnInfo.put("definition", definition);
                cdnInfo.put("duration", duration);
                cdnInfo.put("width", media.get("width"));
                cdnInfo.put("height", media.get("height"));
                cdnInfo.put("size", bytes.length);
                cdnList.add(cdnInfo);
            }
            Map<String, Object> playItem = new LinkedHashMap<>();
            playItem.put("definition", definition);
            playItem.put("size", bytes.length);
            playItem.put("cdn_list", cdnList);
            playInfo.put(String.valueOf(definition), playItem);
        }
        item.put("definition", definitionItems);
        item.put("play_info", playInfo);
        item.put("vod_default_definition", media.containsKey("default_definition") ? media.get("default_definition") : definitions.get(0));
        if (media.get("subtitle") != null) {
            Map<String, Object> subtitle = new LinkedHashMap<>();
            subtitle.put("name", "中文");
            subtitle.put("url", host(s) + "/video/subtitle/" + id + ".vtt");
            subtitle.put("is_default", true);
            List<Object> subtitles = new ArrayList<>();
            subtitles.add(subtitle);
            item.put("subtitle", subtitles);
        }
        item.put("partner_config", map("mobile_config", new LinkedHashMap<>()));
        return item;
    }

    /**
     * The bytes that the download of a lesson (of sub_type "shipin" or "huifang", as its room code
     * says) fetches from here: its video file, and a replay's signal package; 0 for another lesson.
     */
    static long downloadSize(StubServer s, Map<String, Object> lesson, Object subType) throws IOException {
        boolean replay = "huifang".equals(subType);
        Map<String, Object> media = replay ? s.state.byField("playback_rooms", "room_id", lesson.get("room_id"))
                : "shipin".equals(subType) ? mediaOf(s, String.valueOf(lesson.get("video_id"))) : null;
        if (media == null) {
            return 0;
        }
        long size = mp4(State.asInt(media.get("duration")), State.asInt(media.get("width")), State.asInt(media.get("height"))).length;
        return replay ? size + signalPackage(s, String.valueOf(lesson.get("room_id"))).length : size;
    }

    private static Map<String, Object> mediaOf(StubServer s, String id) {
        Map<String, Object> video = s.state.byField("videos", "video_id", id);
        return video != null ? video : s.state.byField("playback_rooms", "video_id", id);
    }

    private static boolean tokenValid(StubServer s, String field, Object id, String token) {
        return token != null && s.state.find("video_tokens", t -> token.equals(t.get("token")) && State.same(t.get(field), id)) != null;
    }

    /** A recorded signal file of a room: its signals ("signal") or its chat ("chat"). */
    private static byte[] signalJson(StubServer s, String roomId, String part) {
        Map<String, Object> room = s.state.byField("playback_rooms", "room_id", roomId);
        return StubServer.GSON.toJson(room == null ? new ArrayList<>() : withHost(s, room.get(part))).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The offline package of a recorded lesson: <room>/all.json and <room>/chat/chat_0.json in a
     * gzipped tar. A downloaded lesson's player reads its chat from the all file too, so that file
     * holds the signals and the chat, in the order of their time, each with its offset_timestamp
     * (the player reads it from every entry of that file).
     */
    private static byte[] signalPackage(StubServer s, String roomId) throws IOException {
        Map<String, Object> room = s.state.byField("playback_rooms", "room_id", roomId);
        List<Object> all = new ArrayList<>();
        if (room != null) {
            all.addAll(withHost(s, room.get("signal")));
            all.addAll(withHost(s, room.get("chat")));
            all.sort(java.util.Comparator.comparingDouble(m -> ((Map<?, ?>) m).containsKey("offset_timestamp")
                    ? ((Number) ((Map<?, ?>) m).get("offset_timestamp")).doubleValue() : -1));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(out))) {
            putEntry(tar, State.asInt(roomId) + "/all.json", StubServer.GSON.toJson(all).getBytes(StandardCharsets.UTF_8));
            putEntry(tar, State.asInt(roomId) + "/chat/chat_0.json", signalJson(s, roomId, "chat"));
        }
        return out.toByteArray();
    }

    private static void putEntry(TarArchiveOutputStream tar, String name, byte[] bytes) throws IOException {
        TarArchiveEntry entry = new TarArchiveEntry(name);
        entry.setSize(bytes.length);
        tar.putArchiveEntry(entry);
        tar.write(bytes);
        tar.closeArchiveEntry();
    }

    /** A copy of the seed value with {host} replaced by this server's address. */
    private static List<Object> withHost(StubServer s, Object seed) {
        String json = StubServer.GSON.toJson(seed).replace("{host}", host(s));
        return StubServer.GSON.fromJson(json, new com.google.gson.reflect.TypeToken<List<Object>>() { }.getType());
    }

    /** An MP4 header of the given duration (s) and picture size, then filler data. */
    static byte[] mp4(int durationSeconds, int width, int height) {
        ByteBuffer mvhd = ByteBuffer.allocate(100);
        mvhd.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationSeconds * 1000).putInt(0x00010000).putShort((short) 0x0100);
        mvhd.position(mvhd.position() + 10);
        putMatrix(mvhd);
        mvhd.position(96);
        mvhd.putInt(2);
        ByteBuffer tkhd = ByteBuffer.allocate(84);
        tkhd.putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(durationSeconds * 1000);
        tkhd.position(tkhd.position() + 16);
        putMatrix(tkhd);
        tkhd.putInt(width << 16).putInt(height << 16);
        byte[] moov = box("moov", concat(box("mvhd", mvhd.array()), box("trak", box("tkhd", tkhd.array()))));
        byte[] ftyp = box("ftyp", "isom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1));
        return concat(concat(ftyp, moov), box("mdat", new byte[4096]));
    }

    private static void putMatrix(ByteBuffer buffer) {
        buffer.putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000);
    }

    private static byte[] box(String type, byte[] payload) {
        ByteBuffer buffer = ByteBuffer.allocate(8 + payload.length);
        buffer.putInt(8 + payload.length).put(type.getBytes(StandardCharsets.ISO_8859_1)).put(payload);
        return buffer.array();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static String host(StubServer s) {
        String base = s.baseUrl();
        return base.substring(0, base.length() - 1);
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /**
     * A document page's picture ({doc}_{page}, pages from 1, of a doc_add in a recorded lesson's
     * signals; or the whiteboard): a white page with a band of a colour of its own.
     */
    @SuppressWarnings("unchecked")
    private static StubServer.Raw pptPage(StubServer s, String page) {
        boolean known = "whiteboard".equals(page);
        int cut = page.lastIndexOf('_');
        for (Map<String, Object> room : s.state.list("playback_rooms")) {
            for (Map<String, Object> signal : (List<Map<String, Object>>) room.getOrDefault("signal", new ArrayList<>())) {
                Map<String, Object> doc = (Map<String, Object>) signal.get("doc");
                Map<String, Object> info = doc == null ? null : (Map<String, Object>) doc.get("page_info");
                if (info != null && cut > 0 && String.valueOf(info.get("url_prefix")).endsWith("/video/ppt/" + page.substring(0, cut))) {
                    int number = State.asInt(page.substring(cut + 1));
                    known |= number >= 1 && number <= State.asInt(info.get("total_pages"));
                }
            }
        }
        if (!known) {
            return new StubServer.Raw(404, "text/plain", new byte[0]);
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(480, 270, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 480, 270);
        g.setColor(new java.awt.Color(page.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 480, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return raw("image/png", out.toByteArray());
    }

    private static StubServer.Raw raw(String contentType, byte[] bytes) {
        return new StubServer.Raw(200, contentType, bytes);
    }
}
