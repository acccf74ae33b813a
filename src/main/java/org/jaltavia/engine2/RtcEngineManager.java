/*
 * Holds one process-wide BrtcAdapter behind a lazily created singleton and forwards each call to
 * it, often under a different adapter method name: for example, setVideoStreamType goes to
 * setPriorRemoteStreamType. getInstance creates the manager and its adapter together. destroy
 * tears down the adapter and drops the singleton, so the next getInstance builds new ones. Every
 * forwarding method checks the adapter first, so calls on a destroyed manager do nothing and
 * getters return false, -1 or null. The listener, views and settings passed in go straight to the
 * adapter and are not stored in fields here.
 */
package org.jaltavia.engine2;

import android.content.Context;

import androidx.annotation.NonNull;

import org.jaltavia.adapter.BrtcAdapter;
import org.jaltavia.engine2.model.param.AudioQualityConfig;
import org.jaltavia.engine2.model.param.OptionsInfo;
import org.jaltavia.engine2.model.param.JoinConfig;
import org.jaltavia.engine2.model.param.ScreenShareConfig;

public class RtcEngineManager {
    /**
     * Guards creation and teardown of the singleton; getInstance and destroy both take it.
     */
    private static final Object LOCK = new Object();

    private static RtcEngineManager instance = null;

    /**
     * Destroys the adapter before clearing the singleton. Setting instance.engine to null first
     * matters for callers still holding the old manager: its null checks turn their later calls
     * into no-ops instead of reaching a destroyed adapter. Calling destroy twice, or before any
     * getInstance, does nothing.
     */
    public static void destroy() {
        synchronized (LOCK) {
            if (instance != null) {
                if (instance.engine != null) {
                    instance.engine.destroy();
                    instance.engine = null;
                }
                instance = null;
            }
        }
    }

    /**
     * Checks instance outside the lock and again inside it, so the lock is taken only while no
     * manager exists. The second check under LOCK stops a thread that waited on the lock from
     * building a second manager.
     */
    public static RtcEngineManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new RtcEngineManager();
                    // Creates the adapter right away, so a manager returned from here has a
                    // non-null engine until destroy runs.
                    instance.initEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Null only after destroy; each method below tests it before forwarding.
     */
    private BrtcAdapter engine = null;

    private void initEngine() {
        // The guard keeps a repeated call from replacing an existing adapter.
        if (engine == null) {
            engine = new BrtcAdapter();
        }
    }

    /**
     * Acts on one remote user's audio, chosen by uid; muteAllRemoteAudio covers every remote user.
     */
    public void setUserAudioMute(int uid, boolean mute) {
        if (engine == null) { return; }
        engine.setMuteRemoteAudio(uid, mute);
    }

    public void muteLocalAudio(boolean mute) {
        if (engine == null) { return; }
        engine.muteLocalAudio(mute);
    }

    public void muteLocalVideo(boolean mute) {
        if (engine == null) { return; }
        engine.muteLocalVideo(mute);
    }

    public void setAudioEnabled(boolean enabled) {
        if (engine == null) { return; }
        engine.setLocalAudioEnabled(enabled);
    }

    public void setZoom(int zoom) {
        if (engine == null) { return; }
        engine.setZoom(zoom);
    }

    public void muteAllRemoteAudio(boolean mute) {
        if (engine == null) { return; }
        engine.muteAllRemoteAudio(mute);
    }

    public void leaveRoom() {
        if (engine != null) {
            engine.leaveRoom();
        }
    }


    public void setLocalMirror(boolean mirror) {
        if (engine == null) { return; }
        engine.setLocalMirror(mirror);
    }

    public void startLocalPreview() {
        if (engine == null) { return; }
        engine.startLocalPreview();
    }

    public void stopLocalPreview() {
        if (engine == null) { return; }
        engine.stopLocalPreview();
    }

    public void pauseScreenShare() {
        if (engine == null) { return; }
        engine.pauseScreenShare();
    }

    public void switchCamera() {
        if (engine == null) { return; }
        engine.switchCamera();
    }

    /**
     * Returns false both when the adapter refuses and when it has been destroyed, so false does
     * not tell these cases apart.
     */
    public boolean setTorchEnabled(boolean enabled) {
        if (engine == null) { return false; }
        return engine.setTorchEnabled(enabled);
    }

    /**
     * -1 here means there is no adapter; any value the adapter returns is passed through
     * unchanged.
     */
    public int getAudioPlayoutVolume() {
        if (engine == null) { return -1; }
        return engine.getAudioPlayoutVolume();
    }

    public void setVideoStreamType(int type) {
        if (engine == null) { return; }
        engine.setPriorRemoteStreamType(type);
    }

    public void stopRemoteView(int uid) {
        if (engine == null) { return; }
        engine.stopRemoteView(uid);
    }

    /**
     * Takes no uid: it mutes or unmutes video from every remote user through muteAllRemoteVideo.
     */
    public void setRemoteVideoMute(boolean mute) {
        if (engine == null) { return; }
        engine.muteAllRemoteVideo(mute);
    }

    public void setSpeakerphone(boolean speakerphone) {
        if (engine == null) { return; }
        engine.muteLocalAudio(speakerphone);
    }

    public void resumeScreenShare() {
        if (engine == null) { return; }
        engine.resumeScreenShare();
    }

    /**
     * Returns -1 when there is no adapter, like getAudioPlayoutVolume().
     */
    public int getAudioCaptureVolume() {
        if (engine == null) { return -1; }
        return engine.getAudioCaptureVolume();
    }

    public void enableVolumeEvaluation(int interval) {
        if (engine == null) { return; }
        engine.enableVolumeEvaluation(interval);
    }

    /**
     * Returns null after destroy; otherwise it returns a constant string, not a value read from
     * the adapter.
     */
    public String getSdkVersion() {
        if (engine == null) { return null; }
        return "0.0.5";
    }

    public boolean isCameraTorchSupported() {
        if (engine == null) { return false; }
        return engine.isCameraTorchSupported();
    }

    public boolean isCameraZoomSupported() {
        if (engine == null) { return false; }
        return engine.isCameraZoomSupported();
    }

    public void setAudioVolume(int volume) {
        if (engine == null) { return; }
        engine.setAudioCaptureVolume(volume);
    }

    /**
     * With no adapter the config is dropped silently, and nothing reports that the call did
     * nothing.
     */
    public void enterRoom(JoinConfig config) {
        if (engine == null) {
            return;
        }
        engine.enterRoom(config);
    }

    /**
     * The listener is handed to the adapter's setEventHandler and not kept here, so a manager
     * created by a later getInstance does not get it from this class.
     */
    public void setRtcListener(ErrorListener listener) {
        if (engine == null) {
            return;
        }
        engine.setEventHandler(listener);
    }

    public void setAutoPublish(boolean isAutoPublish) {
        if (engine == null) {
            return;
        }
        engine.setEnableAgc(isAutoPublish);
    }

    public void setRemoteStreamSubscribe(int uid, boolean mute) {
        if (engine == null) {
            return;
        }
        engine.setSubStreamEnabled(uid, mute);
    }

    public void setVideoEncoderParam(OptionsInfo options) {
        if (engine == null) {
            return;
        }
        engine.setVideoEncoderParam(options);
    }

    public void setAudioQualityConfig(AudioQualityConfig audioQualityConfig) {
        if (engine == null) {
            return;
        }
        engine.setAudioQuality(audioQualityConfig);
    }

    /**
     * Binds the local view; setRemoteView does the same for one uid through setViewHolderAt.
     */
    public void setLocalView(VideoViewHolder view) {
        if (engine == null) {
            return;
        }
        engine.setVideoViewHolder(view);
    }

    public void setRemoteView(int uid, VideoViewHolder view) {
        if (engine == null) {
            return;
        }
        engine.setViewHolderAt(uid, view);
    }

    public void setLocalRenderMode(RtcTypes.RenderView renderView) {
        if (engine == null) {
            return;
        }
        engine.setRenderView(renderView);
    }

    public void setRemoteRenderMode(int uid, RtcTypes.RenderView renderView) {
        if (engine == null) {
            return;
        }
        engine.setRenderViewAt(uid, renderView);
    }

    /**
     * Package-private, unlike the other view setters. Only code in org.jaltavia.engine2 can bind a
     * view together with a stream type through it.
     */
    void setStreamView(int uid, VideoViewHolder view, RtcTypes.StreamView streamType) {
        if (engine == null) {
            return;
        }
        engine.setStreamView(uid, view, streamType);
    }

    /**
     * The publish flag and the options go through a single adapter call, setOptionsFlag.
     */
    public void publishStream(boolean isPublish, OptionsInfo info) {
        if (engine == null) {
            return;
        }
        engine.setOptionsFlag(isPublish, info);
    }

    public void setStreamType(int uid, RtcTypes.StreamView streamType) {
        if (engine == null) {
            return;
        }
        engine.setStreamViewAt(uid, streamType);
    }

    /**
     * Returns null when the adapter is gone, so callers must check the result before using the
     * holder.
     */
    public VideoViewHolder createVideoView(Context context) {
        if (engine == null) {
            return null;
        }
        return engine.createVideoView(context);
    }

    public void setUserId(@NonNull String userId) {
        if (engine == null) {
            return;
        }
        engine.setUserId(userId);
    }

    public void setVideoQos(RtcTypes.NetworkQosParam params) {
        if (engine == null) {
            return;
        }
        engine.setNetworkQos(params);
    }

    /**
     * If the adapter is gone, the listener is never called back, so a caller waiting on onSnapshot
     * gets nothing.
     */
    public void takeSnapshot(int userId, ErrorListener.SnapshotListener listener) {
        if (engine == null) {
            return;
        }
        engine.takeSnapshot(userId, listener);
    }

    public void setAudioMode(RtcTypes.AudioMode audioMode) {
        if (engine == null) {
            return;
        }
        engine.setAudioRoute(audioMode);
    }


    public void setSystemVolumeType(RtcTypes.SystemVolumeType type) {
        if (engine == null) {
            return;
        }
        engine.setVolumeType(type);
    }

    public void setAudioPlayoutVolume(int volume) {
        if (engine == null) {
            return;
        }
        engine.setAudioPlayVolume(volume);
    }

    public void setLogLevel(RtcTypes.LogLevel level) {
        if (engine == null) {
            return;
        }
        engine.setLogLevelEnum(level);
    }

    public void setLogConfig(String name, int level, RtcTypes.LogLevel logLevel) {
        if (engine == null) { return;}
        engine.joinRoom(name, level, logLevel);
    }

    /**
     * Hands the video options and the screen-share settings to the adapter together in
     * setOptionsScreen.
     */
    public void setRtcConfig(OptionsInfo optionsInfo, ScreenShareConfig screenShareConfig) {
        if (engine == null) {
            return;
        }
        engine.setOptionsScreen(optionsInfo, screenShareConfig);
    }
}
