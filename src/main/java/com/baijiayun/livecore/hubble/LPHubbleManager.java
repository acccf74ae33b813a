/*
 * Builds analytics payloads for a live room and hands them to the HubbleWebServer singleton, which
 * sends them over one of two channels. The older channel is used for room entry and exit,
 * heartbeats, media-server switches, download blocks, clicks and disconnects. Each of these starts
 * from fillCommonParam and is sent by onEvent under a numeric event_id. The newer channel carries
 * heartbeat, block and failure reports. These are built by addCommonParams from the SDK context
 * and the LiveRoom, then sent by onNewEvent. LiveRoom data is read only after initLiveRoom. After
 * onDestroy the server is released and no further events are sent.
 */
package com.baijiayun.livecore.hubble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.baijia.baijiashilian.liveplayer.LivePlayerInfo;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.livecore.StreamUrls;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.HubbleWebServer;
import com.baijiayun.livecore.DeviceInfo;
import com.baijiayun.livecore.models.LPHeartBeatModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.utils.LPDeviceUuidFactory;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.impl.LPRTCPlayerReplaceImpl;
import com.baijiayun.livecore.wrapper.impl.LPRTCRecorderImpl;
import com.baijiayun.livecore.wrapper.model.LPAVMediaModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LPHubbleManager {


    /**
     * Values written to the "event" key of newer-channel payloads: the heartbeat, block and
     * failure reports each pass one of these to addCommonParams.
     */
    public static final int EVENT_HEART = 0;
    public static final int EVENT_BLOCK = 1;
    public static final int EVENT_FAIL = 2;

    /**
     * Failure codes that callers pass to onUpLoadFail; they are copied unchanged into the
     * "failType" key.
     */
    public static final int FAIL_WWW = 0;
    public static final int FAIL_MS = 1;
    public static final int FAIL_RS = 2;
    public static final int FAIL_MEDIA_CONNECT = 3;
    public static final int FAIL_AV_PLAY = 4;
    public static final int FAIL_MEDIA_PUBLISH = 5;

    /**
     * Marker annotations with source retention, so they are dropped at compile time and have no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FailType {
    }

    public static final String TAG = "LPHubbleManager";

    /**
     * Obtained once in the constructor and set to null by onDestroy; every send checks it for
     * null, so events after onDestroy are dropped.
     */
    private HubbleWebServer hubbleWebServer;

    private Context context;
    private LPSDKContext lpsdkContext;
    private LiveRoom liveRoom;
    private String version;
    /**
     * Shared across calls: enterRoomPayloadPut adds keys to it, enterRoom fills and sends it, and
     * onUDPDownBlock reads "time_rs_login" from it. onDestroy clears it.
     */
    private HashMap<String, Object> enterRoomPayload = new HashMap<>();

    public LPHubbleManager(Context context, LPSDKContext lpsdkContext) {
        this.context = context;
        this.lpsdkContext = lpsdkContext;
        // Reads the SDK version from the application's manifest meta-data. If the package lookup
        // fails, or there is no meta-data bundle, the exception is caught and version stays null.
        // Later payloads then report "BJHLLivePlayerCoreVersion null" and a null sdk_version.
        try {
            ApplicationInfo ai = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            version = ai.metaData.getString("BJHLLivePlayerCoreVersion");
        } catch (Exception e) {
            e.printStackTrace();
        }
        hubbleWebServer = HubbleWebServer.getInstance();
    }

    /**
     * Fills a newer-channel payload in place. Each group of keys falls back to sentinel values
     * (-1, "-1", "" or 0) when its source object is missing, so the same key set is written
     * whether or not the room, the user or the recorder exists yet. The outer catch stops filling
     * at the first unexpected exception, but the caller still sends whatever was put.
     */
    @SuppressLint("DefaultLocale")
    private void addCommonParams(int event, HashMap<String, Object> payload,
                                 int upBlockCnt, int downBlockCnt, int upCnt, int downCnt,
                                 int upBlockCntOp, int downBlockCntOp, int upAccCnt, int downAccCnt) {
        try {
            payload.put("event", event);
            payload.put("sdk", "BJHLLivePlayerCoreVersion " + version);
            payload.put("client", LPConstants.LPEndType.Android.getType());
            payload.put("device", DeviceInfo.getDeviceName());

            if (lpsdkContext != null && !TextUtils.isEmpty(lpsdkContext.getPartnerId())) {
                payload.put("partner", lpsdkContext.getPartnerId());
            } else {
                payload.put("partner", "0");
            }

            // "product" is 1 only for NewSmallGroup rooms and 0 for every other room type.
            if (lpsdkContext != null && lpsdkContext.getRoomInfo() != null) {
                payload.put("product", lpsdkContext.getRoomInfo().roomType ==
                        LPConstants.LPRoomType.NewSmallGroup ? 1 : 0);
                payload.put("room", lpsdkContext.getRoomInfo().roomId);
                payload.put("roomType", lpsdkContext.getRoomInfo().liveRoomType);
                payload.put("webrtcType", lpsdkContext.getRoomInfo().webRTCType);
            } else {
                payload.put("product", -1);
                payload.put("room", -1);
                payload.put("roomType", -1);
                payload.put("webrtcType", -1);
            }

            if (lpsdkContext != null && lpsdkContext.getCurrentUser() != null) {
                payload.put("uid", TextUtils.isEmpty(lpsdkContext.getCurrentUser().userId) ? ""
                        : lpsdkContext.getCurrentUser().userId);
                payload.put("unum", lpsdkContext.getCurrentUser().number);

                // The name is URL-encoded as UTF-8 before it is stored. For example, "a b" becomes
                // "a+b", and a null or empty name becomes "".
                String userName = lpsdkContext.getCurrentUser().name;
                userName = URLEncoder.encode(TextUtils.isEmpty(userName) ? "" : userName, "UTF-8");
                payload.put("uname", userName);

                if (lpsdkContext.getCurrentUser().getType() != null) {
                    payload.put("urole", lpsdkContext.getCurrentUser().getType().getType());
                } else {
                    payload.put("urole", -1);
                }
            } else {
                payload.put("uid", "-1");
                payload.put("unum", "-1");
                payload.put("uname", "");
                payload.put("urole", -1);
            }

            // Recorder-derived keys need both the LiveRoom set by initLiveRoom and its recorder;
            // otherwise the else branch writes defaults for all six keys.
            if (liveRoom != null && liveRoom.getRecorder() != null) {
                payload.put("presenter", isPresenter() ? 1 : 0);

                // upLink is 2 for WebRTC, 1 for a TCP recorder and 0 for any other link type, but
                // only while audio or video is attached. With nothing attached it is the string
                // "-1".
                if (liveRoom.getRecorder().isAudioAttached() || liveRoom.getRecorder().isVideoAttached()) {
                    payload.put("upLink", liveRoom.isUseWebRTC() ?
                            2 : (liveRoom.getRecorder().getLinkType() == LPConstants.LPLinkType.TCP ? 1 : 0));
                } else {
                    payload.put("upLink", "-1");
                }

                // The upload node tag is reported only when the upload server has a non-empty IP
                // address and something is being published.
                if (liveRoom.getRecorder().getUpLinkServer() != null
                        && !TextUtils.isEmpty(liveRoom.getRecorder().getUpLinkServer().ipAddr)) {
                    if (liveRoom.getRecorder().isVideoAttached() || liveRoom.getRecorder().isAudioAttached()) {
                        payload.put("upNodeList", liveRoom.getRecorder().getUpLinkServer().tag);
                    } else {
                        payload.put("upNodeList", "");
                    }
                } else {
                    payload.put("upNodeList", "");
                }

                // getVideoDefinition is safe to call here because both liveRoom and its recorder
                // were checked non-null above.
                payload.put("upWh", getVideoDefinition());
                if (lpsdkContext.getAVManager() != null) {
                    // Outside WebRTC, capture fps and loss rate come from the live player's
                    // statistics for the recorder's stream id. Video loss is used when video is
                    // attached, audio loss otherwise.
                    if (!lpsdkContext.getAVManager().isUseWebRTC()) {
                        if (lpsdkContext.getAVManager().getLivePlayer() != null) {
                            LivePlayerInfo livePlayerInfo = lpsdkContext.getAVManager().getLivePlayer()
                                    .getStreamInfo(liveRoom.getRecorder().getStreamId());
                            if (livePlayerInfo != null) {
                                payload.put("fps", livePlayerInfo.getCaptureFps());
                                payload.put("lossRate", liveRoom.getRecorder().isVideoAttached() ?
                                        livePlayerInfo.getVideoLossRate() : livePlayerInfo.getAudioLossRate());
                            } else {
                                payload.put("fps", 0);
                                payload.put("lossRate", 0);
                            }
                        } else {
                            payload.put("fps", 0);
                            payload.put("lossRate", 0);
                        }
                    } else if (liveRoom.getRecorder() instanceof LPRTCRecorderImpl) {
                        // In WebRTC mode the send statistics come from the RTC recorder; any other
                        // recorder reports no fps or loss, like a missing statistic below.
                        LPRTCRecorderImpl recorder = (LPRTCRecorderImpl) liveRoom.getRecorder();
                        BJYRtcEventObserver.LocalStreamStats localStreamStats =
                                (BJYRtcEventObserver.LocalStreamStats) recorder.getLocalStreamStatsHolder().getParameter();
                        // The sent loss rate is a double truncated toward zero by intValue, so 3.7
                        // is reported as 3.
                        if (localStreamStats != null) {
                            payload.put("fps", localStreamStats.fpsSent);
                            payload.put("lossRate", Double.valueOf(recorder.isVideoAttached() ?
                                    localStreamStats.videoPacketsLostRateSent : localStreamStats.audioPacketsLostRateSent).intValue());
                        } else {
                            payload.put("fps", 0);
                            payload.put("lossRate", 0);
                        }
                    } else {
                        payload.put("fps", 0);
                        payload.put("lossRate", 0);
                    }

                } else {
                    payload.put("fps", 0);
                    payload.put("lossRate", 0);
                }
            } else {
                payload.put("presenter", -1);
                payload.put("upLink", -1);
                payload.put("upNodeList", "");
                payload.put("upWh", -1);
                payload.put("fps", 0);
                payload.put("lossRate", 0);
            }

            // The download node list depends on the mix mode. In mix mode it comes from the RTC
            // replacement player, and is empty when no presenter is known or another player type
            // is in use. Otherwise it is built from the per-user stream maps.
            if (liveRoom != null && liveRoom.getPlayer() != null) {
                if (liveRoom.getSpeakQueueVM().isMixModeOn()) {
                    if (TextUtils.isEmpty(liveRoom.getSpeakQueueVM().getPresenter()) && liveRoom.getPresenterUser() == null) {
                        payload.put("downNodeList", "");
                    } else {
                        LPPlayer lpPlayer = liveRoom.getPlayer();
                        payload.put("downNodeList", lpPlayer instanceof LPRTCPlayerReplaceImpl ? ((LPRTCPlayerReplaceImpl) lpPlayer).getDownNodeList() : "");
                    }
                } else {
                    ConcurrentHashMap<String, LPAVMediaModel> chmUserStream = liveRoom.getPlayer().getChmUserStream();
                    ConcurrentHashMap<String, LPMediaModel> chmUserMediaModel = liveRoom.getPlayer().getChmUserMediaModel();
                    // Joins the tags of streams whose user media model has audio or video on. For
                    // example, with two entries tagged "a" and "b", both on: at i=0, 0 < size-1 =
                    // 1 adds a comma, giving "a,b". Entries with no matching media model, an empty
                    // tag or both tracks off are skipped.
                    if (chmUserStream != null && chmUserStream.size() != 0) {
                        int i = 0;
                        StringBuilder tags = new StringBuilder();
                        int size = chmUserStream.size();
                        for (Map.Entry<String, LPAVMediaModel> lpavMediaModelEntry : chmUserStream.entrySet()) {
                            LPAVMediaModel media = lpavMediaModelEntry.getValue();
                            LPMediaModel lpMediaModel = chmUserMediaModel.get(lpavMediaModelEntry.getKey());
                            if (lpMediaModel != null && media != null && !TextUtils.isEmpty(media.tag) && (lpMediaModel.videoOn || lpMediaModel.audioOn)) {
                                tags.append(media.tag);
                                if (size > 1) {
                                    if (i < size - 1) {
                                        tags.append(",");
                                    }
                                }
                                i++;
                            }
                        }
                        payload.put("downNodeList", tags.toString());
                    } else {
                        payload.put("downNodeList", "");
                    }
                }
            } else {
                payload.put("downNodeList", "");
            }


            // The counters are copied as given. onUpLoadFail(int) passes all zeros.
            payload.put("upBlockCnt", upBlockCnt);
            payload.put("downBlockCnt", downBlockCnt);

            payload.put("upBlockCntOp", upBlockCntOp);
            payload.put("downBlockCntOp", downBlockCntOp);

            payload.put("upAccCnt", upAccCnt);
            payload.put("downAccCnt", downAccCnt);

            payload.put("upCnt", upCnt);
            payload.put("downCnt", downCnt);

            // Defaults for the block and failure fields. onUpLoadBlock and onUpLoadFail overwrite
            // them after this method returns, so those puts must come after the call to
            // addCommonParams.
            payload.put("blockType", "");
            payload.put("failType", -1);
            payload.put("downWh", "-1");
            payload.put("downLink", "-1");
            payload.put("downServer", "");

            try {
                // On Android O and later, cpu is reported as -1 instead of reading usage. Any
                // failure while reading it also yields -1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    payload.put("cpu", -1);
                else
                    payload.put("cpu", DeviceInfo.getCpuUsage());
            } catch (Exception e) {
                payload.put("cpu", -1);
                e.printStackTrace();
            }

            // A failure here leaves "mem" unset but keeps the rest of the payload.
            try {
                if (lpsdkContext != null) {
                    payload.put("mem", DeviceInfo.getMemoryUsagePercent(lpsdkContext.getContext()));
                } else {
                    payload.put("mem", -1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds app and device details to the entry payload: app label, version name, package name, SDK
     * version, model, screen size, manufacturer, OS, CPU, RAM and network. Each lookup that can
     * fail has a placeholder, and any other exception is caught so the caller still sends the
     * payload.
     */
    private void fillAdditionalInformation(HashMap<String, Object> payload) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = null;
            PackageInfo packageInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                applicationInfo = null;
            }

            String appName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
            String pakageName = context.getPackageName();
            String version = packageInfo != null ? packageInfo.versionName : "(unknow)";

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm != null ? wm.getDefaultDisplay() : null;

            // The point stays 0,0 when no display is available, so the resolution is reported as
            // "0*0". Otherwise it reads like "1080*2340".
            Point point = new Point();
            if (display != null) {
                display.getSize(point);
            }


            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOper = null;
            if (telephonyManager != null) {
                networkOper = telephonyManager.getNetworkOperatorName();
            }

            payload.put("app_name", appName);
            payload.put("app_version", version);
            payload.put("app_id", pakageName);
            payload.put("sdk_version", this.version);

            payload.put("mob_model", DeviceInfo.getDeviceName());
            payload.put("mob_resolution", point.x + "*" + point.y);
            payload.put("mob_firm", Build.MANUFACTURER);
            payload.put("mob_os", DeviceInfo.getOsVersion());
            payload.put("mob_cpu", Build.HARDWARE + " " + Build.BOARD + " " + Build.CPU_ABI);
            payload.put("mob_ram", DeviceInfo.getTotalMemoryGb(context));
            // The network is "unknown" when the operator name is empty. Otherwise it is the
            // operator name, a space and the network type.
            payload.put("mob_network", TextUtils.isEmpty(networkOper) ? "unknown" : networkOper + " " + DeviceInfo.getNetworkType(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common keys for every older-channel event: client and platform markers, a millisecond
     * timestamp, the SDK version, class, user and partner details, and the device UUID. User id,
     * number and type are left out when empty or null. Room keys are left out without room info.
     * Because lpsdkContext is used without a null check, a null context stops filling at the first
     * room lookup; the exception is caught, and only the keys already put remain.
     */
    private void fillCommonParam(HashMap<String, Object> payload) {
        try {
            payload.put("client_type", "3");
            payload.put("platform", "android");
            payload.put("time", String.valueOf(System.currentTimeMillis()));

            payload.put("fe_version", "");
            payload.put("cef_version", "");
            payload.put("app_version", version);
            payload.put("app_tag", "BJLiveCore");

            if (lpsdkContext.getRoomInfo() != null) {
                payload.put("class_id", String.valueOf(lpsdkContext.getRoomInfo().roomId));
                // class_type is "1" for Single rooms and "2" for every other room type.
                payload.put("class_type", lpsdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.Single ? "1" : "2");
            }

            payload.put("user_name", lpsdkContext.getCurrentUser().name);
            if (!TextUtils.isEmpty(lpsdkContext.getCurrentUser().userId)) {
                payload.put("user_id", String.valueOf(lpsdkContext.getCurrentUser().userId));
            }
            if (!TextUtils.isEmpty(lpsdkContext.getCurrentUser().number)) {
                payload.put("user_number", String.valueOf(lpsdkContext.getCurrentUser().number));
            }
            if (lpsdkContext.getCurrentUser().type != null) {
                payload.put("user_type", String.valueOf(lpsdkContext.getCurrentUser().type.getType()));
            }

            payload.put("partner_id", lpsdkContext.getPartnerId());

            payload.put("uuid", getUUID(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getUUID(Context context) {
        UUID uuid = new LPDeviceUuidFactory(context).getDeviceUuid();
        return uuid.toString();
    }

    /**
     * Maps the recorder state to a code. Audio without video gives 0. With video attached, LOW
     * gives 1, HIGH gives 2, _720 gives 4 and _1080 gives 5. Any other resolution, or nothing
     * attached, gives -1. Callers must ensure liveRoom and its recorder are non-null.
     */
    private int getVideoDefinition() {
        if (!liveRoom.getRecorder().isVideoAttached() && liveRoom.getRecorder().isAudioAttached()) {
            return 0;
        } else if (liveRoom.getRecorder().isVideoAttached() || liveRoom.getRecorder().isAudioAttached()) {
            LPConstants.LPResolutionType resolutionType = liveRoom.getRecorder().getVideoDefinition();
            switch (resolutionType) {
                case LOW:
                    return 1;
                case HIGH:
                    return 2;
                case _720:
                    return 4;
                case _1080:
                    return 5;
            }
        }
        return -1;
    }

    /**
     * Stamps older-channel payloads with the event id and an event tag of "live_" plus the id, so
     * id "3" is tagged "live_3". For the Test deploy type the payload is then passed to
     * printPayload.
     */
    private void onEvent(String event_id, HashMap<String, Object> payload) {
        payload.put("bjy", "1");
        payload.put("event_id", event_id);
        payload.put("event_tag", "live_" + event_id);
        if (hubbleWebServer != null) {
            hubbleWebServer.sendEvent(payload, null);
        }
        if (lpsdkContext != null && lpsdkContext.getDeployType() == LPConstants.LPDeployType.Test) {
            printPayload(payload);
        }
    }

    private void onNewEvent(HashMap<String, Object> payload) {
        if (hubbleWebServer != null) {
            hubbleWebServer.sendNewEvent(payload, null);
        }
    }

    private void printPayload(HashMap<String, Object> payload) {
    }

    /**
     * Writes one debug log line per key in the form "hubble:key:value".
     */
    private void printPayload(String tag, HashMap<String, Object> payload) {
        for (String key : payload.keySet()) {
            Log.d(tag, "hubble:" + key + ":" + payload.get(key));
        }
    }

    public void enterRoom() {
        // Nothing is sent after onDestroy, when lpsdkContext is null.
        if (lpsdkContext == null) {
            return;
        }
        // Keys added earlier through enterRoomPayloadPut stay in the map and go out with this
        // event. Calling enterRoom again resends the same map with refreshed values.
        fillCommonParam(enterRoomPayload);
        // The master server addresses, room server address and chat server URL are recorded as
        // they stand at entry time.
        enterRoomPayload.put("ms", lpsdkContext.getMasterServerIpAddress().getAll());
        enterRoomPayload.put("rs", lpsdkContext.getRoomServer().getCurrentIpAddress());
        enterRoomPayload.put("cs", lpsdkContext.getMasterInfo().chatServer.url);
        enterRoomPayload.put("status", "0");
        enterRoomPayload.put("info_type", "1");
        fillAdditionalInformation(enterRoomPayload);
        onEvent("1", enterRoomPayload);
    }

    public void enterRoomPayloadPut(String key, String value) {
        enterRoomPayload.put(key, value);
    }

    /**
     * Unlike enterRoom, there is no null check on lpsdkContext. After onDestroy, fillCommonParam
     * catches the failure and onEvent finds no server, so nothing is sent.
     */
    public void exitRoom() {
        HashMap<String, Object> payload = new HashMap<>();
        fillCommonParam(payload);
        payload.put("info_type", "2");
        onEvent("2", payload);
    }

    /**
     * Until this is called, liveRoom is null, addCommonParams writes its default recorder and
     * player values, and isPresenter returns false.
     */
    public void initLiveRoom(LiveRoom room) {
        this.liveRoom = room;
    }

    /**
     * True only when the current user and the presenter both exist and their user ids are equal.
     * TextUtils.equals treats two null ids as equal.
     */
    public boolean isPresenter() {
        return liveRoom != null && liveRoom.getCurrentUser() != null
                && liveRoom.getPresenterUser() != null
                && TextUtils.equals(liveRoom.getCurrentUser().getUserId(), liveRoom.getPresenterUser().getUserId());
    }

    /**
     * optType is sent unchanged as "opt_type" under event id "7".
     */
    public void onClickEvent(String optType) {
        HashMap<String, Object> payload = new HashMap<>();
        fillCommonParam(payload);
        payload.put("opt_type", optType);
        payload.put("info_type", "7");
        onEvent("7", payload);
    }

    /**
     * Releases the shared web server once and drops the context references. Afterwards enterRoom
     * returns early, and every other event finds hubbleWebServer null and sends nothing.
     */
    public void onDestroy() {
        enterRoomPayload.clear();
        context = null;
        lpsdkContext = null;
        if (hubbleWebServer != null) {
            hubbleWebServer.release();
            hubbleWebServer = null;
        }
    }

    public void onDisConnect() {
        HashMap<String, Object> payload = new HashMap<>();
        fillCommonParam(payload);
        payload.put("info_type", "10");
        onEvent("10", payload);
    }

    /**
     * Describes a single watched stream, so the per-stream keys carry the suffix 0 next to the
     * overall link_count. With a null heartbeat, only link_count and the common keys are sent.
     */
    public void onHeartbeat(LPHeartBeatModel heartbeat, int linkCount) {
        HashMap<String, Object> payload = new HashMap<>();
        fillCommonParam(payload);
        payload.put("link_count", String.valueOf(linkCount));
        if (heartbeat != null) {
            payload.put("link_type0", String.valueOf(heartbeat.upOrDownLink));
            payload.put("av_type0", heartbeat.audioOnly ? "0" : "1");
            payload.put("watch_number0", heartbeat.userNumber);
            payload.put("watch_user_type0", String.valueOf(heartbeat.userType.getType()));

            payload.put("ls0", heartbeat.ls);
            // TCP links are reported as CDN, with use_udp "0" and a cdn_tag parsed from the stream
            // address. Any other link type is reported as use_udp "1" and cdn "0".
            if (heartbeat.linkType == LPConstants.LPLinkType.TCP) {
                payload.put("use_udp", "0");
                payload.put("cdn", "1");
                payload.put("cdn_tag", StreamUrls.parseStreamName(heartbeat.ls));
            } else {
                payload.put("cdn", "0");
                payload.put("use_udp", "1");
            }
        }
        payload.put("info_type", "3");
        onEvent("3", payload);
    }

    /**
     * Reports a switch of media server from lsFrom to lsTo. use_udp is "1" only for UDP. cdn_tag
     * is parsed from the old address, lsFrom, and only for TCP. A link type that is neither adds
     * use_udp "0" and no tag.
     */
    public void onMediaServerChange(int linkType, boolean audioOnly, String lsFrom, String lsTo, int switchCount, LPConstants.LPLinkType linkTypeStr) {
        HashMap<String, Object> payload = new HashMap<>();
        fillCommonParam(payload);
        payload.put("link_type", String.valueOf(linkType));
        payload.put("av_type", audioOnly ? "0" : "1");
        payload.put("ls_from", lsFrom);
        payload.put("ls_to", lsTo);
        payload.put("switch_count", String.valueOf(switchCount));
        payload.put("use_udp", linkTypeStr == LPConstants.LPLinkType.UDP ? "1" : "0");
        if (linkTypeStr == LPConstants.LPLinkType.TCP) {
            payload.put("cdn_tag", StreamUrls.parseStreamName(lsFrom));
        }

        payload.put("info_type", "4");
        onEvent("4", payload);
    }

    /**
     * Each call builds a fresh map, so nothing carries over between heartbeats.
     */
    public void onNewHeartbeat(int upBlockCnt, int downBlockCnt, int upCnt, int downCnt, int upBlockCntOp,
                               int downBlockCntOp, int upAccCnt, int downAccCnt) {
        HashMap<String, Object> payload = new HashMap<>();
        addCommonParams(EVENT_HEART, payload, upBlockCnt, downBlockCnt, upCnt, downCnt,
                upBlockCntOp, downBlockCntOp, upAccCnt, downAccCnt);
        onNewEvent(payload);
    }

    /**
     * link_type is always "1" for this event. The enter stamp is copied from the shared entry
     * payload only if a caller stored "time_rs_login" there through enterRoomPayloadPut. The cdn
     * value is always the opposite of use_udp.
     */
    public void onUDPDownBlock(boolean audioOnly, String ls, String watchNumber, int blockCounter, LPConstants.LPLinkType linkType) {
        HashMap<String, Object> payload = new HashMap<>();
        fillCommonParam(payload);
        payload.put("link_type", "1");
        payload.put("av_type", audioOnly ? "0" : "1");
        payload.put("ls", ls);
        payload.put("watch_number", watchNumber);
        payload.put("block_counter", String.valueOf(blockCounter));
        if (enterRoomPayload.containsKey("time_rs_login")) {
            payload.put("enter_stamp", enterRoomPayload.get("time_rs_login"));
        }
        payload.put("use_udp", linkType == LPConstants.LPLinkType.UDP ? "1" : "0");
        payload.put("cdn", linkType == LPConstants.LPLinkType.UDP ? "0" : "1");
        if (linkType == LPConstants.LPLinkType.TCP) {
            payload.put("cdn_tag", StreamUrls.parseStreamName(ls));
        }

        payload.put("info_type", "6");
        onEvent("6", payload);
    }

    /**
     * The block-specific values are put after addCommonParams so they replace its defaults.
     * upServer is added only by this event.
     */
    public void onUpLoadBlock(String blockType, String downWh, String downLink,
                                            String downServer, String upServer, int upBlockCnt,
                                            int downBlockCnt, int upCnt, int downCnt, int upBlockCntOp,
                                            int downBlockCntOp, int upAccCnt, int downAccCnt) {
        HashMap<String, Object> payload = new HashMap<>();
        addCommonParams(EVENT_BLOCK, payload, upBlockCnt, downBlockCnt, upCnt, downCnt,
                upBlockCntOp, downBlockCntOp, upAccCnt, downAccCnt);
        payload.put("blockType", blockType);
        payload.put("downWh", downWh);
        payload.put("downLink", downLink);
        payload.put("downServer", downServer);
        payload.put("upServer", upServer);
        onNewEvent(payload);
    }

    /**
     * Short form for failures with no counters: every counter is 0, and the download fields keep
     * the same placeholder values that addCommonParams writes.
     */
    public void onUpLoadFail(@FailType int failType) {
        HashMap<String, Object> payload = new HashMap<>();
        addCommonParams(EVENT_FAIL, payload, 0, 0, 0, 0,
                0, 0, 0, 0);
        payload.put("failType", failType);
        payload.put("downWh", "-1");
        payload.put("downLink", "-1");
        payload.put("downServer", "");
        onNewEvent(payload);
    }

    /**
     * String.valueOf turns a null argument into the text "null" rather than leaving the key empty.
     * The failure type and download fields overwrite the defaults set by addCommonParams.
     */
    public void onUpLoadFail(@FailType int failType, String downWh, String downLink, String downServer,
                             int upBlockCnt, int downBlockCnt, int upCnt, int downCnt, int upBlockCntOp,
                             int downBlockCntOp, int upAccCnt, int downAccCnt) {
        HashMap<String, Object> payload = new HashMap<>();
        addCommonParams(EVENT_FAIL, payload, upBlockCnt, downBlockCnt, upCnt, downCnt,
                upBlockCntOp, downBlockCntOp, upAccCnt, downAccCnt);
        payload.put("failType", failType);
        payload.put("downWh", String.valueOf(downWh));
        payload.put("downLink", String.valueOf(downLink));
        payload.put("downServer", String.valueOf(downServer));
        onNewEvent(payload);
    }


}
