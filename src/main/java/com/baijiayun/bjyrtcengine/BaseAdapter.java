/*
 * Abstract base of one engine backend: subclasses implement joining, publishing, subscribing,
 * playback, muting, camera and screenshot calls, while this class keeps the state they share. The
 * concrete methods here only store a value (dual-stream flag, default remote stream type, publish
 * flag, log reporting) and return 0 or the stored value. Any engine call is left to subclasses.
 * parseWebrtcExt applies server encoder settings to mVideoEncConfig, so it has no effect until a
 * subclass sets that config.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcsdk.VideoEncConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * One RTC engine behind BJYRtcEngine: joins the room, publishes the local camera and microphone,
 * subscribes and plays remote users, and reports through the observer.
 */
public abstract class BaseAdapter {
    protected Context mContext;
    protected String mToken;
    protected String mLocalUserId;
    /**
     * Null until a subclass assigns it; while null, parseWebrtcExt returns without reading its
     * argument.
     */
    protected VideoEncConfig mVideoEncConfig;
    protected BJYRtcEventObserver mRtcEventObserver;
    /**
     * getEncVideoMirrorMode returns this field, so it reports NO_MIRROR until something assigns
     * it.
     */
    protected BJYRtcCommon.VideoEncMirrorMode mVideoEncMirrorMode = BJYRtcCommon.VideoEncMirrorMode.NO_MIRROR;
    /**
     * Read by isPublished and written by setPublished; no engine call goes with either.
     */
    protected boolean mSelfPublished;
    /**
     * Only the abstract isVideoAttached and isAudioAttached getters have these names; whether they
     * read these fields is up to each subclass.
     */
    protected boolean isVideoAttached;
    protected boolean isAudioAttached;
    protected boolean mDualStreamMode;
    /**
     * Starts as the high stream until setRemoteDefaultVideoStreamType replaces it.
     */
    protected BJYRtcCommon.DualStreamType mRemoteDefaultStreamType = BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH;
    protected boolean mLogReport;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public abstract BJYRtcEngine.BJYVideoCanvas createVideoCanvas(boolean isLocal);

    public abstract String getSdkVersion();

    public abstract boolean initEngine(Map<String, Object> args);

    public abstract int enableSpeakerphone(boolean isSpeaker);

    public abstract int joinRoom(Map<String, Object> args);

    public abstract void setRtcLagConfigs(int webrtcType, int streamType, int videoLossRate, int audioLossRate);

    public abstract boolean setBlockConfig(List<Map<String, Object>> blockConfig);

    public abstract void publish(boolean audio, boolean video);

    /**
     * Takes video first, then audio: the reverse of the two-argument publish.
     */
    public abstract void publish(boolean video, boolean audio, boolean isScreenCap);

    public abstract void unpublish();

    public abstract void subscribe(String uid, boolean audio, boolean video, int type);

    public abstract void unsubscribe(String uid, int type);

    public abstract void play(String uid, BJYRtcEngine.BJYVideoCanvas view, int type);

    public abstract void unmuteRemoteVideo(String uid, BJYRtcEngine.BJYVideoCanvas view, int type);

    public abstract void startPreview(BJYRtcEngine.BJYVideoCanvas view);

    public abstract void stopPreview();

    public abstract int muteLocalMic(boolean mute);

    public abstract int muteLocalCamera(boolean mute);

    public abstract void muteRemoteAudio(String uid, boolean mute, int type);

    public abstract void muteRemoteVideo(String uid, boolean mute, int type);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void muteAllRemoteVideo(boolean mute);

    public abstract void phoneStateChanged(boolean isOffhook);

    public abstract boolean isFrontCamera();

    public abstract int switchCamera();

    public abstract void dispose();

    public abstract void setEncVideoMirrorMode(BJYRtcCommon.VideoEncMirrorMode mirrorMode);

    public abstract void setLocalVideoMirror(boolean mirror);

    public abstract boolean switchMediaServer(String serverAddr);

    public abstract boolean isH264VideoCodecSupported();

    public abstract int setRemoteVideoStreamType(String uid, int viewType, BJYRtcCommon.DualStreamType type);

    public abstract void saveScreenshot(String filePath, int index) throws IOException;

    public abstract void changeVideoResolutionByLevel(int level);

    public abstract void changeVideoResolutionByLevel(int width, int height);

    public abstract void setRtcEngineObserver(BJYRtcEventObserver observer);

    public abstract String getMediaServers();

    public abstract boolean getRemoteStreamStatus(String uid, int sessionType);

    public abstract boolean isAudioAttached();

    public abstract boolean isVideoAttached();

    /**
     * The room's webrtc extension settings: each entry named like an encoder preset
     * ("mobileHD" ...) and holding frameRate, minBitrate and maxBitrate replaces that preset's
     * figures.
     */
    protected void parseWebrtcExt(Map<String, Object> webrtcExt) {
        // Because this check comes first, a null map is tolerated only while there is no encoder
        // config.
        if (mVideoEncConfig == null) {
            return;
        }
        // Each key is passed as a preset name to updateVideoPropByName; a key that matches no
        // preset changes nothing.
        for (Map.Entry<String, Object> entry : webrtcExt.entrySet()) {
            // Values that are not nested maps, such as plain flags among the same settings, are
            // skipped.
            if (!(entry.getValue() instanceof Map)) {
                continue;
            }
            Map<?, ?> props = (Map<?, ?>) entry.getValue();
            Object frameRate = props.get("frameRate");
            Object minBitrate = props.get("minBitrate");
            Object maxBitrate = props.get("maxBitrate");
            // An entry missing any of the three numbers, or holding one as a string, is skipped
            // whole, never applied in part.
            if (frameRate instanceof Number && minBitrate instanceof Number && maxBitrate instanceof Number) {
                // Decimals are truncated, and the two trailing zeros fill the reserved parameters.
                // For example, mobileHD with frameRate 15.7, minBitrate 300 and maxBitrate 800
                // sets that preset to 15 fps and 800 kbps, and the minimum is not kept.
                mVideoEncConfig.updateVideoPropByName(entry.getKey(), ((Number) frameRate).intValue(),
                        ((Number) minBitrate).intValue(), ((Number) maxBitrate).intValue(), 0, 0);
            }
        }
    }

    /**
     * Only stores the flag, and it always returns 0.
     */
    public int enableDualStreamMode(boolean enabled) {
        mDualStreamMode = enabled;
        return 0;
    }

    /**
     * Stores the type and always returns 0; it does not change streams already playing.
     */
    public int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType) {
        mRemoteDefaultStreamType = streamType;
        return 0;
    }

    public boolean isPublished() {
        return mSelfPublished;
    }

    /**
     * Corrects the publish flag from outside the adapter without calling the engine.
     */
    public void setPublished(boolean published) {
        mSelfPublished = published;
    }

    /** An engine with no self test reports false. */
    public boolean doTest() {
        return false;
    }

    public BJYRtcCommon.VideoEncMirrorMode getEncVideoMirrorMode() {
        return mVideoEncMirrorMode;
    }

    /**
     * Only stores the flag in mLogReport.
     */
    public void enableLogReport(boolean isEnable) {
        mLogReport = isEnable;
    }
}
