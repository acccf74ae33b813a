/*
 * Forwards every engine call unchanged to a single BaseAdapter made in the constructor. The
 * exceptions are subscribe and unsubscribe, which are queued on the main looper and run later.
 * Results such as join, publish and subscribe outcomes come back through the observer set with
 * setRtcEngineObserver rather than from these methods. BJYVideoCanvas wraps a render view made by
 * the shared RtcEngineManager. It carries the session type that play and preview calls travel
 * with, and tells its own listeners when its render mode changes.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;

import org.jaltavia.engine2.RtcEngineManager;
import org.jaltavia.engine2.VideoViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The live room's RTC engine: hands every call to the adapter of the chosen engine type.
 */
public class BJYRtcEngine {
    /**
     * Never replaced after construction; all room, publish and attach state lives in the adapter,
     * so the queries below read it from there.
     */
    private final BaseAdapter adapter;
    /**
     * Bound to the main looper, so posted requests always run on the main thread, after the
     * current message finishes, whichever thread made the call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BJYRtcEngine(Context context, BJYRtcCommon.BJYEngineType engineType) {
        // BJY_ENGINE_TYPE_BRTC is the only engine type.
        adapter = new BRTCAdapter(context.getApplicationContext());
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public BJYVideoCanvas createVideoCanvas(boolean isLocal) {
        return adapter.createVideoCanvas(isLocal);
    }

    public String getSdkVersion() {
        return adapter.getSdkVersion();
    }

    public boolean initEngine(Map<String, Object> args) {
        return adapter.initEngine(args);
    }

    public void setRtcEngineObserver(BJYRtcEventObserver observer) {
        adapter.setRtcEngineObserver(observer);
    }

    public int joinRoom(Map<String, Object> args) {
        return adapter.joinRoom(args);
    }

    public boolean setBlockConfig(List<Map<String, Object>> blockConfig) {
        return adapter.setBlockConfig(blockConfig);
    }

    public void setRtcLagConfigs(int webrtcType, int streamType, int videoLossRate, int audioLossRate) {
        adapter.setRtcLagConfigs(webrtcType, streamType, videoLossRate, audioLossRate);
    }

    public void publish(boolean audio, boolean video) {
        adapter.publish(audio, video);
    }

    public void unpublish() {
        adapter.unpublish();
    }

    public boolean isPublished() {
        return adapter.isPublished();
    }

    public boolean isAudioAttached() {
        return adapter.isAudioAttached();
    }

    public boolean isVideoAttached() {
        return adapter.isVideoAttached();
    }

    // The adapter reports a subscribe or unsubscribe as it returns, and the room's player sets the
    // stream's state after asking: the request goes out once the caller is done, so its result
    // comes after, as from an engine's own thread.
    public void subscribe(String uid, boolean audio, boolean video, int type) {
        handler.post(() -> adapter.subscribe(uid, audio, video, type));
    }

    /**
     * Posted to the same handler as subscribe, so a subscribe followed by an unsubscribe for one
     * uid still runs in that order.
     */
    public void unsubscribe(String uid, int type) {
        handler.post(() -> adapter.unsubscribe(uid, type));
    }

    public void play(String uid, BJYVideoCanvas canvas, int type) {
        adapter.play(uid, canvas, type);
    }

    public void startPreview(BJYVideoCanvas canvas) {
        adapter.startPreview(canvas);
    }

    public void stopPreview() {
        adapter.stopPreview();
    }

    /**
     * The adapter's return code is passed back as is; this class gives it no meaning.
     */
    public int muteLocalMic(boolean mute) {
        return adapter.muteLocalMic(mute);
    }

    public int muteLocalCamera(boolean mute) {
        return adapter.muteLocalCamera(mute);
    }

    public void muteRemoteAudio(String uid, boolean mute, int type) {
        adapter.muteRemoteAudio(uid, mute, type);
    }

    public void muteRemoteVideo(String uid, boolean mute, int type) {
        adapter.muteRemoteVideo(uid, mute, type);
    }

    public void muteAllRemoteAudio(boolean mute) {
        adapter.muteAllRemoteAudio(mute);
    }

    public void muteAllRemoteVideo(boolean mute) {
        adapter.muteAllRemoteVideo(mute);
    }

    public int enableSpeakerphone(boolean isSpeaker) {
        return adapter.enableSpeakerphone(isSpeaker);
    }

    public void phoneStateChanged(boolean isOffhook) {
        adapter.phoneStateChanged(isOffhook);
    }

    public boolean isFrontCamera() {
        return adapter.isFrontCamera();
    }

    public int switchCamera() {
        return adapter.switchCamera();
    }

    public void setEncVideoMirrorMode(BJYRtcCommon.VideoEncMirrorMode mirrorMode) {
        adapter.setEncVideoMirrorMode(mirrorMode);
    }

    public BJYRtcCommon.VideoEncMirrorMode getEncVideoMirrorMode() {
        return adapter.getEncVideoMirrorMode();
    }

    public int setRemoteVideoStreamType(String uid, int viewType, BJYRtcCommon.DualStreamType type) {
        return adapter.setRemoteVideoStreamType(uid, viewType, type);
    }

    public int enableDualStreamMode(boolean enabled) {
        return adapter.enableDualStreamMode(enabled);
    }

    public int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType) {
        return adapter.setRemoteDefaultVideoStreamType(streamType);
    }

    public void changeVideoResolutionByLevel(int level) {
        adapter.changeVideoResolutionByLevel(level);
    }

    /**
     * Despite the shared name, this overload takes an exact width and height instead of a level.
     */
    public void changeVideoResolutionByLevel(int width, int height) {
        adapter.changeVideoResolutionByLevel(width, height);
    }

    /**
     * An IOException from the adapter reaches the caller unchanged.
     */
    public void saveScreenshot(String filePath, int index) throws IOException {
        adapter.saveScreenshot(filePath, index);
    }

    public void enableLogReport(boolean isEnable) {
        adapter.enableLogReport(isEnable);
    }

    /**
     * Only the adapter is disposed here; each BJYVideoCanvas has its own dispose to call.
     */
    public void dispose() {
        adapter.dispose();
    }

    /**
     * A view that shows one stream: the engine's render holder, the session type of the stream
     * it shows, and the render mode, reported to listeners when it changes.
     */
    public static class BJYVideoCanvas {
        /**
         * Called on the thread that calls setRenderMode, once per real change, with the canvas so
         * one listener can serve several canvases.
         */
        public interface onVideoRenderModeChangedListener {
            void onRenderModeChanged(BJYVideoCanvas canvas, BJYRtcCommon.BJYRtcRenderMode mode);
        }

        /**
         * A listener added twice is notified twice; dispose clears them all, and there is no other
         * way to remove one.
         */
        private final List<onVideoRenderModeChangedListener> listeners = new ArrayList<>();
        /**
         * Made in the constructor and set to null by dispose; getCanvas checks for that null, but
         * getBRTCCanvas returns the field as it is.
         */
        private VideoViewHolder brtcCanvas;
        /**
         * Zero until setSessionType is called, and zero is also the value of
         * BJY_SESSION_CAMERA_MASTER in Enums.
         */
        private int sessionType;
        /**
         * Starts as Fit, so a first setRenderMode(Fit) notifies no one.
         */
        private BJYRtcCommon.BJYRtcRenderMode renderMode = BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit;

        public BJYVideoCanvas(Context context, boolean isSurfaceView, BJYRtcCommon.BJYEngineType engineType) {
            // The view is made from the context alone, by the RtcEngineManager singleton.
            brtcCanvas = RtcEngineManager.getInstance().createVideoView(context);
        }

        public void addVideoRenderModeChangedListener(onVideoRenderModeChangedListener listener) {
            listeners.add(listener);
        }

        public VideoViewHolder getBRTCCanvas() {
            return brtcCanvas;
        }

        /** The view to put on screen; null once disposed. */
        public View getCanvas() {
            return brtcCanvas == null ? null : brtcCanvas.getView();
        }

        public int getSessionType() {
            return sessionType;
        }

        public void setSessionType(int sessionType) {
            this.sessionType = sessionType;
        }

        public BJYRtcCommon.BJYRtcRenderMode getRenderMode() {
            return renderMode;
        }

        public void setRenderMode(BJYRtcCommon.BJYRtcRenderMode mode) {
            // Equal modes return early, so listeners hear only real changes: Fit then Fit fires
            // nothing, and Fit then Fill fires once, with Fill.
            if (mode == renderMode) {
                return;
            }
            renderMode = mode;
            // Listeners are called in the order they were added.
            for (onVideoRenderModeChangedListener listener : listeners) {
                listener.onRenderModeChanged(this, mode);
            }
        }

        public void dispose() {
            // After this, setRenderMode still stores the mode but notifies no one.
            listeners.clear();
            brtcCanvas = null;
        }
    }
}
