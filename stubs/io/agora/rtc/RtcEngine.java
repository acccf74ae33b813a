/*
 * Stand-in for the RTC engine SDK's RtcEngine (the engine is not served and is native): a plain
 * engine with no media. It joins and leaves a channel, keeps the publish URLs, and reports these
 * to the event handler as the engine would; every other call is accepted and returns 0.
 */
package io.agora.rtc;

import android.content.Context;

import io.agora.rtc.live.LiveInjectStreamConfig;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.VideoCanvas;

import java.util.LinkedHashSet;
import java.util.Set;

public class RtcEngine {

    private static RtcEngine engine;

    private IRtcEngineEventHandler handler;
    private String channel;
    private final Set<String> publishUrls = new LinkedHashSet<>();

    private RtcEngine() {
    }

    /** One engine per process; a later create hands the same engine the new handler. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (engine == null) {
            engine = new RtcEngine();
        }
        engine.handler = handler;
        return engine;
    }

    public static synchronized void destroy() {
        engine = null;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static String getMediaEngineVersion() {
        return "stand-in";
    }

    /**
     * The token is ignored, and the success callback runs at once on the calling thread with
     * elapsed 0 and the uid unchanged, unlike the SDK, which reports the join later on its
     * callback thread and assigns a uid when 0 is passed.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        channel = channelName;
        handler.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        publishUrls.clear();
        return 0;
    }

    /**
     * Only connected or disconnected, depending on whether a channel name is set, unlike the SDK,
     * which also reports connecting, reconnecting and failed states.
     */
    public int getConnectionState() {
        return channel != null ? Constants.CONNECTION_STATE_CONNECTED : Constants.CONNECTION_STATE_DISCONNECTED;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        publishUrls.add(url);
        handler.onStreamPublished(url, 0);
        return 0;
    }

    public int removePublishStreamUrl(String url) {
        if (publishUrls.remove(url)) {
            handler.onStreamUnpublished(url);
        }
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setVideoProfile(int resolution, int fps, int minBitRate, int maxBitRate) {
        return 0;
    }

    public int addVideoWatermark(AgoraImage watermark) {
        return 0;
    }

    public int clearVideoWatermarks() {
        return 0;
    }

    public int addInjectStreamUrl(String url, LiveInjectStreamConfig config) {
        return 0;
    }

    public int removeInjectStreamUrl(String url) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    public int setRemoteRenderMode(int uid, int renderMode) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }
}
