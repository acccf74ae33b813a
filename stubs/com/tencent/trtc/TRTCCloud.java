// Stand-in for Tencent TRTC's TRTCCloud (TRTC is not served; a native media engine). It keeps the
// state the calls set (room, role, local audio and video, mutes, views, volumes, encoder params)
// and reports to its listener, on the main thread as the engine does, what a real engine reports for
// them: entering and leaving the room, role switches, screen capture, the first local audio and video
// frames sent. Nothing is captured, sent or received on the JVM.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;
    private static int logLevel;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private int localViewMirror;
    private TRTCCloudDef.TRTCParams roomParams;
    private long enterTime;
    private int role = TRTCCloudDef.TRTCRoleAudience;
    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean firstAudioSent;
    private boolean firstVideoSent;
    private TXCloudVideoView localView;
    private boolean screenCapturing;
    private boolean screenPaused;
    private boolean allRemoteAudioMuted;
    private boolean allRemoteVideoMuted;
    private final Map<String, Boolean> remoteAudioMuted = new HashMap<>();
    private final Map<String, Boolean> remoteVideoMuted = new HashMap<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private boolean frontCamera = true;
    private int playoutVolume = 100;
    private int captureVolume = 100;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public static String getSDKVersion() {
        // A fixed string here, whereas TRTC returns the version of the library it runs.
        return "7.8.9518";
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomParams = params;
        role = params.role;
        enterTime = System.currentTimeMillis();
        firstAudioSent = false;
        firstVideoSent = false;
        // TRTC reports success as the milliseconds taken, above 0, and failure as a negative code;
        // max(1, …) keeps a same-millisecond entry a success. This stub never fails to enter and
        // ignores the scene.
        report(l -> l.onEnterRoom(Math.max(1, System.currentTimeMillis() - enterTime)));
        sendFirstFrames();
    }

    public void exitRoom() {
        if (roomParams == null) {
            return;
        }
        roomParams = null;
        report(l -> l.onExitRoom(0));
    }

    public void switchRole(int role) {
        this.role = role;
        report(l -> l.onSwitchRole(0, ""));
        sendFirstFrames();
    }

    public void startLocalAudio() {
        localAudioStarted = true;
        sendFirstFrames();
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        sendFirstFrames();
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
        sendFirstFrames();
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
        sendFirstFrames();
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        remoteAudioMuted.put(userId, mute);
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
        remoteVideoMuted.put(userId, mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
        remoteAudioMuted.clear();
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        allRemoteVideoMuted = mute;
        remoteVideoMuted.clear();
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam param) {
        return 0;
    }

    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam param, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        screenCapturing = true;
        screenPaused = false;
        // Reported at once here, whereas on Android TRTC first needs the user to allow screen
        // capture.
        report(l -> l.onScreenCaptureStarted());
    }

    public void pauseScreenCapture() {
        if (screenCapturing && !screenPaused) {
            screenPaused = true;
            report(l -> l.onScreenCapturePaused());
        }
    }

    public void resumeScreenCapture() {
        if (screenCapturing && screenPaused) {
            screenPaused = false;
            report(l -> l.onScreenCaptureResumed());
        }
    }

    public void stopScreenCapture() {
        if (screenCapturing) {
            screenCapturing = false;
            report(l -> l.onScreenCaptureStopped(0));
        }
    }

    public int getAudioPlayoutVolume() {
        return playoutVolume;
    }

    public void setAudioPlayoutVolume(int volume) {
        playoutVolume = volume;
    }

    public int getAudioCaptureVolume() {
        return captureVolume;
    }

    public void setAudioCaptureVolume(int volume) {
        captureVolume = volume;
    }

    /** No camera on the JVM: no torch, no zoom. */
    public boolean enableTorch(boolean enable) {
        return false;
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    public boolean isCameraZoomSupported() {
        return false;
    }

    public void setZoom(int distance) {
    }

    public void setLocalViewMirror(int mirrorType) {
        localViewMirror = mirrorType;
    }

    /**
     * This setter and the ones below it keep nothing here, though TRTC applies each to encoding,
     * audio routing, volume or rendering.
     */
    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setAudioRoute(int route) {
    }

    public void setAudioQuality(int quality) {
    }

    public void setSystemVolumeType(int type) {
    }

    public void enableAudioVolumeEvaluation(int interval) {
    }

    public void setPriorRemoteVideoStreamType(int streamType) {
    }

    public void setRemoteVideoStreamType(String userId, int streamType) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    /** No frame was drawn on the JVM: the snapshot is null. */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener snapshotListener) {
        snapshotListener.onSnapshotComplete(null);
    }

    public boolean isInRoom() {
        return roomParams != null;
    }

    public boolean isLocalAudioStarted() {
        return localAudioStarted;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public boolean isRemoteAudioMuted(String userId) {
        Boolean muted = remoteAudioMuted.get(userId);
        return muted != null ? muted : allRemoteAudioMuted;
    }

    public boolean isRemoteVideoMuted(String userId) {
        Boolean muted = remoteVideoMuted.get(userId);
        return muted != null ? muted : allRemoteVideoMuted;
    }

    /** 1 mirrors the local preview, 2 does not, 0 leaves it to the engine. */
    public int getLocalViewMirror() {
        return localViewMirror;
    }

    public boolean isLocalPreviewing() {
        return localView != null;
    }

    /** The view the local camera is previewed in, null without a preview. */
    public TXCloudVideoView getLocalView() {
        return localView;
    }

    /** The view a remote user's video is drawn in, null while it is not drawn. */
    public TXCloudVideoView getRemoteView(String userId) {
        return remoteViews.get(userId);
    }

    /**
     * Another client enters the room and sends video: reported as the engine reports it. Nothing
     * is received on the JVM, so the other side's caller (a test) tells it.
     */
    public void remoteUserSendsVideo(String userId) {
        report(l -> l.onRemoteUserEnterRoom(userId));
        report(l -> l.onUserVideoAvailable(userId, true));
    }

    private void report(Callback callback) {
        final TRTCCloudListener target = listener;
        if (target != null) {
            main.post(() -> callback.on(target));
        }
    }

    private interface Callback {
        void on(TRTCCloudListener listener);
    }

    /** A frame goes out once per room for audio (started, unmuted) and video (previewing, unmuted). */
    private void sendFirstFrames() {
        if (roomParams == null || listener == null) {
            return;
        }
        if (!firstAudioSent && localAudioStarted && !localAudioMuted) {
            firstAudioSent = true;
            report(TRTCCloudListener::onSendFirstLocalAudioFrame);
        }
        if (!firstVideoSent && localView != null && !localVideoMuted) {
            firstVideoSent = true;
            report(l -> l.onSendFirstLocalVideoFrame(0));
        }
    }
}
