/*
 * LiveEngine built on the RTC engine. update() creates the engine with the handler below, so every
 * engine event arrives in that handler. The handler fans each event out to the engine listener,
 * the registered pusher's listener and the registered subscriber's listener, and checks each for
 * null. joinChannel stores the room config and enables video when asked. The remaining methods
 * call the engine directly or return stored state. release() leaves the channel and drops the
 * pusher, subscriber and listener, so later events go nowhere.
 */
package media.rtc.live.impl;

import android.content.Context;
import android.view.SurfaceView;

import app.live.EngineEventListener;
import app.live.LiveConfig;
import app.live.LiveEngine;
import app.live.LivePusher;
import app.live.LiveSubscriber;
import app.live.RtcStatsInfo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * The LiveEngine over the RTC engine: it holds the engine, the room's config, the registered
 * pusher and subscriber, and hands the engine's events on to their listeners.
 */
public class LiveEngineImpl extends LiveEngine {

    /**
     * Replaced by every update() call; the constructor calls update(), so it is set before any
     * other method runs.
     */
    private RtcEngine rtcEngine;
    private EngineEventListener listener;
    /**
     * A default config until joinChannel stores the caller's.
     */
    private LiveConfig config = new LiveConfig();
    private LivePusher pusher;
    private LiveSubscriber subscriber;
    /**
     * 0 until the first successful join reports the local uid.
     */
    private int localUid;

    private final IRtcEngineEventHandler handler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Stored before any listener is told, so onPusherReady and other callbacks already see
            // the right getLocalUid().
            localUid = uid;
            if (listener != null) listener.onJoinChannelSuccess(channel, uid, elapsed);
            // The pusher only becomes ready once the join has succeeded.
            if (pusher != null && pusher.getListener() != null) pusher.getListener().onPusherReady(pusher);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            if (listener != null) listener.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            if (listener != null) listener.onUserJoined(uid);
            // A remote user joining goes both to the engine listener and to the subscriber's
            // listener.
            if (subscriber != null && subscriber.getListener() != null) subscriber.getListener().onRemoteUserJoined(uid);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            if (listener != null) listener.onUserOffline(uid);
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            if (listener != null) listener.onFirstFrame();
        }

        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
            if (listener != null) listener.onVideoSizeChanged(uid, width, height);
            // Size changes of the local stream skip the subscriber; only remote users' video sizes
            // reach it.
            if (subscriber != null && subscriber.getListener() != null && uid != localUid) {
                subscriber.getListener().onRemoteVideoSizeChanged(uid, width, height, 0);
            }
        }

        @Override
        public void onWarning(int warn) {
            if (listener != null) listener.onWarning();
        }

        @Override
        public void onError(int err) {
            // The numeric engine error code is passed on as a string.
            if (listener != null) listener.onError(String.valueOf(err));
        }

        @Override
        public void onConnectionLost() {
            if (listener != null) listener.onConnectionLost();
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            // Engine stats are wrapped in RtcStatsInfo before they reach the listener.
            if (listener != null) listener.onRtcStats(new RtcStatsInfo(stats));
        }

        @Override
        public void onStreamPublished(String url, int error) {
            // With no pusher or pusher listener, publish results are dropped.
            if (pusher == null || pusher.getListener() == null) return;
            // An error of 0 means the stream was published; any other value is reported as a
            // failure with that code.
            if (error == 0) {
                pusher.getListener().onPublishStarted(url);
            } else {
                pusher.getListener().onPublishFailed(url, error);
            }
        }

        @Override
        public void onStreamUnpublished(String url) {
            if (pusher != null && pusher.getListener() != null) pusher.getListener().onUnpublished(url);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            if (subscriber != null && subscriber.getListener() != null) subscriber.getListener().onRemoteVideoStateChanged(uid, state);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            if (subscriber != null && subscriber.getListener() != null) subscriber.getListener().onRemoteAudioStateChanged(uid, state);
        }
    };

    public LiveEngineImpl(Context context, String appId, EngineEventListener listener) {
        // All setup is in update(), so a new engine can also be made later with a new app id or
        // listener.
        update(context, appId, listener);
    }

    public void update(Context context, String appId, EngineEventListener listener) {
        this.listener = listener;
        rtcEngine = RtcEngine.create(context, appId, handler);
    }

    public void release() {
        // After this the null checks in the handler drop every event. The engine itself is kept,
        // so getRtcEngine() still returns it.
        rtcEngine.leaveChannel();
        pusher = null;
        subscriber = null;
        listener = null;
    }

    @Override
    public int joinChannel(String appToken, String roomId, LiveConfig config, int uid) {
        // Stored before joining, so getConfig() returns this room's settings even if the join call
        // fails.
        this.config = config;
        // Video is only switched on when the config asks for it; otherwise the engine keeps its
        // own default.
        if (config.enableVideo) {
            rtcEngine.enableVideo();
        }
        // Returns the engine's result code; the optional info argument is always null here.
        return rtcEngine.joinChannel(appToken, roomId, null, uid);
    }

    @Override
    public void registerPusher(LivePusher pusher) {
        this.pusher = pusher;
    }

    @Override
    public void registerSubscriber(LiveSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    @Override
    public LiveConfig getConfig() {
        return config;
    }

    @Override
    public int setupLocalVideo(SurfaceView view, int renderMode) {
        return rtcEngine.setupLocalVideo(new VideoCanvas(view, renderMode, 0));
    }

    @Override
    public int getLocalUid() {
        return localUid;
    }

    @Override
    public int setLogFile(String logPath) {
        return rtcEngine.setLogFile(logPath);
    }

    @Override
    public int getConnectionState() {
        return rtcEngine.getConnectionState();
    }
}
