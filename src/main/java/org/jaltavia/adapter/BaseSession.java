/*
 * Shared base for engine sessions: it owns a worker HandlerThread and a main-thread Handler, and
 * builds the Gson-serialized JSON strings that describe actions, streams, the device and media
 * state. The constructor starts the worker thread and picks webrtcType from the type string, which
 * also names the thread. destroy stops that thread and clears both handlers. A private int
 * bitmask, written through setState, gates isAudioAllowed and isVideoAllowed. buildActionJson
 * stamps each event with a random id and a per-instance sequence number that destroy resets.
 */
package org.jaltavia.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.jaltavia.sdk.adapter.utils.NetworkUtils.NetworkType;
import org.jaltavia.engine2.RtcTypes.RoomInfo;
import org.jaltavia.engine2.model.DeviceInfo;

import java.util.UUID;

public abstract class BaseSession implements BrtcEngine {

    private static final boolean ENABLED = true;
    /**
     * Bit 0 switches the mask on; the audio and video bits below decide anything only while this
     * bit is set.
     */
    private static final int FLAG_BASE = 1;
    private static final int FLAG_AUDIO = 1 << 1;
    private static final int FLAG_VIDEO = 1 << 2;
    public Context context;
    public String appId;
    public DeviceInfo deviceIdentity;
    protected RoomInfo roomInfo;
    protected HandlerThread workerThread;
    public Handler workerHandler;
    protected Handler mainHandler;
    protected int webrtcType;
    protected String pathDelimiter;
    public Gson gson = new Gson();
    /**
     * Bitmask of the FLAG_ values, written by setState. It is 0 until set, which leaves both audio
     * and video allowed.
     */
    private int state;
    /**
     * Next sequence number handed out by buildActionJson. It starts at 0 and destroy puts it back
     * to 0.
     */
    private int eventSeq = 0;

    protected BaseSession(EngineConfig info, String type) {
        this.context = info.context;
        this.appId = info.appId;
        this.pathDelimiter = info.pathDelimiter;
        // The type string doubles as the worker thread's name. The thread must be started before
        // getLooper is called, because getLooper returns null for a thread that is not alive.
        workerThread = new HandlerThread(type);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        // Work posted through mainHandler runs on the app's main thread.
        mainHandler = new Handler(context.getMainLooper());

        // Only "TBRTC" maps to 1; "BBRTC" and any other string give 0.
        switch (type) {
            case "BBRTC":
                webrtcType = 0;
                break;
            case "TBRTC":
                webrtcType = 1;
                break;
            default:
                webrtcType = 0;
                break;
        }
    }

    private boolean isBaseFlagSet() {
        return hasFlags(FLAG_BASE);
    }

    private String getNetworkType() {
        switch (NetworkType.getCurrent()) {
            case NETWORK_ETHERNET:
                return "ethernet";
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_5G:
                return "5g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_2G:
                return "2g";
            default:
                return "unknown";
        }
    }

    /**
     * deviceIdentity must already be assigned, since its user id is read directly. ts is the time
     * the JSON is built, while sendTs and receiveTs are written exactly as passed in.
     */
    protected String buildActionJson(String action, String options, String rid, String callId, long sendTs, long receiveTs, int success) {
        JsonObject json = new JsonObject();

        // description
        json.addProperty("type", "action");
        json.addProperty("room", rid);
        json.addProperty("user", String.valueOf(deviceIdentity.getUserId()));
        json.addProperty("callId", callId);
        json.addProperty("ts", System.currentTimeMillis());
        json.addProperty("action", action);
        json.addProperty("sendTs", sendTs);
        json.addProperty("receiveTs", receiveTs);

        // detail attributes
        json.addProperty("eid", UUID.randomUUID().toString());
        // Post-increment, so the first event after construction or destroy carries seq 0, the next
        // carries 1, and so on.
        json.addProperty("seq", eventSeq++);
        json.addProperty("success", success);
        json.addProperty("platform", "Android");
        json.addProperty("version", "0.0.5");
        json.addProperty("webrtcType", webrtcType); // 0: BBRTC, 1: TBRTC
        // A null or empty options string leaves the key out entirely rather than writing it blank.
        if (options != null && !options.isEmpty()) {
            json.addProperty("options", options);
        }

        return gson.toJson(json);
    }

    /**
     * buildStreamPayload, buildStreamInfo, buildStreamRequest, buildStreamQuery, buildStreamState
     * and buildStreamStatus all emit the same one-key shape; for example "a/b" gives
     * {"stream":"a/b"}.
     */
    public String buildStreamPayload(String streamPath) {
        JsonObject json = new JsonObject();
        json.addProperty("stream", streamPath);
        return gson.toJson(json);
    }

    public String buildStreamInfo(String streamPath) {
        JsonObject json = new JsonObject();
        json.addProperty("stream", streamPath);
        return gson.toJson(json);
    }

    public String buildReasonJson(String reason) {
        JsonObject obj = new JsonObject();
        obj.addProperty("reason", reason);
        return gson.toJson(obj);
    }

    @Override
    public void destroy() {
        eventSeq = 0;

        // The null check makes a repeated destroy skip the thread shutdown and only clear
        // mainHandler again.
        if (workerThread != null) {
            // quitSafely lets messages that are already due run before the looper stops. join then
            // waits at most 2000 ms, so destroy can return while the thread is still finishing.
            workerThread.quitSafely();
            try {
                workerThread.join(2000);
            } catch (InterruptedException e) {
                // An interrupt only prints the trace; the fields below are still cleared.
                e.printStackTrace();
            }
            workerThread = null;
            workerHandler = null;
        }

        mainHandler = null;
    }

    public String buildStreamRequest(String streamPath) {
        JsonObject obj = new JsonObject();
        obj.addProperty("stream", streamPath);
        return gson.toJson(obj);
    }

    public String buildStreamQuery(String streamPath) {
        JsonObject obj = new JsonObject();
        obj.addProperty("stream", streamPath);
        return gson.toJson(obj);
    }

    /**
     * Replaces the whole mask instead of OR-ing bits in. For example, setState(3) turns on the
     * base and audio bits and leaves video off.
     */
    void setState(int type) {
        this.state = type;
    }

    public String intToString(int peerId) {
        return String.valueOf(peerId);
    }

    protected int getState() {
        return this.state;
    }

    /**
     * A null or empty alias resolves to the local user id. Otherwise the alias is parsed as a
     * decimal int, so "42" gives 42.
     */
    public int parseIntOrDefault(String userAlias) {
        int targetId = -1;
        if (userAlias == null || userAlias.isEmpty()) {
            targetId = deviceIdentity.getUserId();
        } else {
            try {
                // Text that is not a valid int, such as "abc" or the overflowing "99999999999",
                // leaves targetId at -1.
                targetId = Integer.parseInt(userAlias);
            } catch (NumberFormatException ignore) {
            }
        }
        return targetId;
    }

    public String buildDeviceInfoJson() {
        JsonObject json = new JsonObject();
        // Manufacturer and model are joined with no separator.
        json.addProperty("device", Build.MANUFACTURER + Build.MODEL);
        json.addProperty("network", getNetworkType());
        json.addProperty("platform", "Android");
        json.addProperty("role", "anchor");
        json.addProperty("version", "0.0.5");
        // ua and ip are always sent as empty strings.
        json.addProperty("ua", "");
        json.addProperty("ip", "");
        return gson.toJson(json);
    }

    /**
     * With the base bit clear, audio is allowed whatever the other bits say. With it set, state 3
     * allows audio and state 5 does not.
     */
    public boolean isAudioAllowed() {
        if (isBaseFlagSet()) {
            return hasFlags(FLAG_AUDIO);
        } else {
            return true;
        }
    }

    /**
     * State 5 (base and video) allows video and state 3 does not. Without the base bit, video is
     * always allowed.
     */
    public boolean isVideoAllowed() {
        if (isBaseFlagSet()) {
            return hasFlags(FLAG_VIDEO);
        } else {
            return true;
        }
    }

    private boolean hasFlags(int flags) {
        // Every requested bit must be present, so hasFlags(3) is false when state is 1.
        return (state & flags) == flags;
    }

    public String buildStreamState(String streamPath) {
        JsonObject json = new JsonObject();
        json.addProperty("stream", streamPath);
        return gson.toJson(json);
    }

    public String buildStreamStatus(String streamPath) {
        JsonObject json = new JsonObject();
        json.addProperty("stream", streamPath);
        return gson.toJson(json);
    }

    /**
     * Cuts at the last delimiter. With "/" as the delimiter, "a/b/c" gives "a/b", while "abc" and
     * "/a" give the empty string.
     */
    public String getParentPath(String oldPath) {
        String newPath = "";
        int index = oldPath.lastIndexOf(pathDelimiter);
        if (index <= 0) {
            // not found or firstly found as first element
            return newPath;
        } else {
            newPath = oldPath.substring(0, index);
        }
        return newPath;
    }

    public String buildPlatformJson() {
        JsonObject json = new JsonObject();
        json.addProperty("platform", "Android");
        json.addProperty("device", Build.MANUFACTURER + Build.MODEL);
        json.addProperty("network", getNetworkType());
        json.addProperty("role", "anchor");
        return new Gson().toJson(json);
    }

    public String buildSizeJson(final int w, final int h) {
        JsonObject json = new JsonObject();
        json.addProperty("width", w);
        json.addProperty("height", h);
        return gson.toJson(json);
    }

    public String buildStreamAttrsJson(String deviceId, String streamPath,
                                       boolean isAf, boolean isVf,
                                       boolean isAe, boolean isVe,
                                       int w, int h, int fps, int bitrateV,
                                       String codecV, int bitrateA, String codecA) {
        JsonObject jsonStream = new JsonObject();
        jsonStream.addProperty("device", deviceId);
        jsonStream.addProperty("stream", streamPath);
        jsonStream.addProperty("audio", isAf);
        jsonStream.addProperty("video", isVf);
        jsonStream.addProperty("audio_enable", isAe);
        jsonStream.addProperty("video_enable", isVe);

        JsonObject jsonAttrVideo = new JsonObject();
        jsonAttrVideo.addProperty("w", w);
        jsonAttrVideo.addProperty("h", h);
        jsonAttrVideo.addProperty("fps", fps);
        jsonAttrVideo.addProperty("bitrate", bitrateV);
        jsonAttrVideo.addProperty("codec", codecV);

        JsonObject jsonAttrAudio = new JsonObject();
        jsonAttrAudio.addProperty("bitrate", bitrateA);
        jsonAttrAudio.addProperty("codec", codecA);

        JsonObject jsonAttr = new JsonObject();
        // The nested objects are added as strings, not as child objects. In the output, attr is a
        // JSON-encoded string whose video and audio values are themselves JSON strings, so a
        // reader must parse two further levels.
        jsonAttr.addProperty("video", jsonAttrVideo.toString());
        jsonAttr.addProperty("audio", jsonAttrAudio.toString());

        jsonStream.addProperty("attr", jsonAttr.toString());

        return gson.toJson(jsonStream);
    }

    public String buildMediaStateJson(boolean av, boolean vv, String stream) {
        JsonObject jsonVis = new JsonObject();
        jsonVis.addProperty("audio", av);
        jsonVis.addProperty("video", vv);
        jsonVis.addProperty("stream", stream);
        return gson.toJson(jsonVis);
    }

}
