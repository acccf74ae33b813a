/*
 * Adapter from the engine's own parameter types onto the TRTC SDK's TRTCCloud singleton, which the
 * constructor obtains. Most methods forward a single call. The work lies in translation: render
 * and orientation enums become SDK constants, audio quality numbers become three SDK levels, and
 * an OptionsInfo becomes an encoder param whose resolution constant is chosen from the requested
 * width and height. Two paths read the SDK version string to choose behavior. Camera preview and
 * screen capture stop each other, and the view saved by setLocalPreviewView is the one
 * restoreCameraPreview reuses.
 */
package org.jaltavia.engine;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.jaltavia.engine2.VideoViewHolder;
import org.jaltavia.engine2.model.param.AudioQualityConfig;
import org.jaltavia.engine2.model.param.OptionsInfo;
import org.jaltavia.engine2.model.param.ScreenShareConfig;
import org.jaltavia.engine2.RtcTypes.LogLevel;
import org.jaltavia.engine2.RtcTypes.NetworkQosParam;
import org.jaltavia.engine2.RtcTypes.RenderView;
import org.jaltavia.engine2.RtcTypes.StreamView;
import org.jaltavia.engine2.RtcTypes.SystemVolumeType;

/**
 * Wrapper class of {@link TRTCCloud}
 */
class TrtcEngineWrapper {
    private TRTCCloud cloud;
    /**
     * View last given to setLocalPreviewView, on which restoreCameraPreview restarts the preview;
     * it stays null until that first call.
     */
    private TXCloudVideoView localView;
    /**
     * Read once at construction; isSdkVersionBefore parses it again on each call.
     */
    private final String sdkVersion = TRTCCloud.getSDKVersion();
    /**
     * Starts as true and is flipped by each switchCamera call alongside the SDK switch.
     */
    private boolean frontCamera = true;

    TrtcEngineWrapper(Context context) {
        cloud = TRTCCloud.sharedInstance(context);
    }

    /**
     * Only the fill value maps to the SDK fill mode; every other value falls to fit.
     */
    private static int mapRenderMode(RenderView renderViewParam) {
        switch (renderViewParam) {
            case BRTCVideoRenderModeFill:
                return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            default:
                return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        }
    }

    /**
     * Remote audio and video are muted across the board before the listener is set, so nothing
     * remote plays until setAllRemoteAudioMuted or setAllRemoteVideoMuted is called with false, as
     * the subscribe tasks do.
     */
    void setCallbackListener(TRTCCloudListener callbackListener) {
        cloud.muteAllRemoteAudio(true);
        cloud.muteAllRemoteVideoStreams(true);
        cloud.setListener(callbackListener);
    }

    public boolean setTorchEnabled(boolean enabled) {
        return cloud.enableTorch(enabled);
    }

    void setAllRemoteAudioMuted(boolean mute) {
        cloud.muteAllRemoteAudio(mute);
    }

    void setAllRemoteVideoMuted(boolean mute) {
        cloud.muteAllRemoteVideoStreams(mute);
    }

    void setLocalAudioMuted(boolean mute) {
        cloud.muteLocalAudio(mute);
    }

    void leaveRoom() {
        cloud.exitRoom();
    }

    void setLocalMirror(boolean enabled) {
        if (cloud != null) {
            cloud.setLocalViewMirror(enabled ? 1 : 2);
        }
    }

    public void resumeScreenShare() {
        cloud.resumeScreenCapture();
    }

    void setClientRole(boolean isCaster) {
        cloud.switchRole(isCaster ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience);
    }

    /**
     * Screen capture is stopped first, then the camera preview restarts on the view saved by
     * setLocalPreviewView; that call must have come earlier for a view to exist.
     */
    public void restoreCameraPreview() {
        cloud.stopScreenCapture();
        cloud.startLocalPreview(true, localView);
    }

    void switchCamera() {
        frontCamera = !frontCamera;
        cloud.switchCamera();
    }

    void setRemoteVideoMuted(String userId, boolean mute) {
        cloud.muteRemoteVideoStream(userId, mute);
    }

    public int getAudioPlayoutVolume() {
        return cloud.getAudioPlayoutVolume();
    }

    void setAudioRoute(int route) {
        cloud.setAudioRoute(route);
    }

    void setPriorRemoteStreamType(int streamType) {
        cloud.setPriorRemoteVideoStreamType(streamType);
    }

    public boolean isCameraZoomSupported() {
        return cloud.isCameraZoomSupported();
    }

    void setLocalVideoMuted(boolean mute) {
        cloud.muteLocalVideo(mute);
    }

    public void setVideoEncoderMirror(boolean enabled) {
        cloud.setVideoEncoderMirror(enabled);
    }

    void stopLocalPreview() {
        cloud.stopLocalPreview();
    }

    public int getAudioCaptureVolume() {
        return cloud.getAudioCaptureVolume();
    }

    public void setAudioPlayoutVolume(int volume) {
        cloud.setAudioPlayoutVolume(volume);
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public boolean isCameraTorchSupported() {
        return cloud.isCameraTorchSupported();
    }

    public void setZoom(int distance) {
        cloud.setZoom(distance);
    }

    public void pauseScreenShare() {
        cloud.pauseScreenCapture();
    }

    void setUnusedFlag(boolean enabled) {
    }

    void destroyInstance() {
        TRTCCloud.destroySharedInstance();
    }

    public void setAudioCaptureVolume(int volume) {
        cloud.setAudioCaptureVolume(volume);
    }

    private void applyAudioQuality(AudioQualityConfig config) {
        int audioQuality = config.quality;
        // The version check compares the numeric major and minor parts. When the version is before 7.3, the
        // call returns early and the quality is left unchanged.
        if (isSdkVersionBefore(7, 3)) {
            return;
        }
        // Example: a quality of 32 is above 16 and at most 48, so the SDK default level is used;
        // 16 or less gives speech, and above 48 gives music.
        if (audioQuality <= 16) {
            audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH;
        } else if (audioQuality <= 48) {
            audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
        } else {
            audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC;
        }
        cloud.setAudioQuality(audioQuality);
    }

    /**
     * Enters in the live scene, then switches to the audience role and applies encoder params
     * built from a fresh OptionsInfo, so each entry resets the encoder to those defaults.
     */
    void enterRoom(TRTCCloudDef.TRTCParams trtcParams) {
        cloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        cloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        cloud.setVideoEncoderParam(buildEncParam(new OptionsInfo()));
    }

    private TRTCCloudDef.TRTCVideoEncParam buildEncParam(OptionsInfo options) {
        // A null options yields a null param, which the callers pass straight to the SDK.
        if (options == null) {
            return null;
        }
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        int width = options.resolution.width;
        int height = options.resolution.height;
        // Width and height pick an SDK resolution constant through computeVideoResolution, while
        // bitrate and frame rate are copied as given.
        encParam.videoResolution = computeVideoResolution(width, height);
        encParam.videoBitrate = options.bitRate;
        encParam.videoFps = options.frameRate;
        encParam.videoResolutionMode = mapOrientation(options.orientation);
        return encParam;
    }

    void setLocalAudioEnabled(boolean enabled) {
        if (enabled) {
            cloud.startLocalAudio();
        } else {
            cloud.stopLocalAudio();
        }
    }

    void setRemoteAudioMuted(String userId, boolean mute) {
        cloud.muteRemoteAudio(userId, mute);
    }

    void setVideoEncParam(OptionsInfo options) {
        cloud.setVideoEncoderParam(buildEncParam(options));
    }

    void setAudioQuality(AudioQualityConfig qualityConfig) {
        applyAudioQuality(qualityConfig);
    }

    /**
     * The view is saved before the preview starts so restoreCameraPreview can reuse it; getView
     * must return a TXCloudVideoView, or the cast throws.
     */
    void setLocalPreviewView(VideoViewHolder viewHolder) {
        localView = (TXCloudVideoView) viewHolder.getView();
        cloud.startLocalPreview(true, localView);
    }

    void startRemoteView(String userId, VideoViewHolder viewHolder) {
        cloud.startRemoteView(userId, (TXCloudVideoView) viewHolder.getView());
    }

    void setLocalFillMode(RenderView renderViewParam) {
        cloud.setLocalViewFillMode(mapRenderMode(renderViewParam));
    }

    void setRemoteFillMode(String userId, RenderView renderViewParam) {
        cloud.setRemoteViewFillMode(userId, mapRenderMode(renderViewParam));
    }

    void stopRemoteView(String userId) {
        cloud.stopRemoteView(userId);
    }

    void enableSmallStream(boolean enabled, OptionsInfo options) {
        // The small stream's param comes from the same options-to-param translation as the main
        // encoder; null options give a null param.
        cloud.enableEncSmallVideoStream(enabled, buildEncParam(options));
    }

    void setRemoteStreamType(String userId, StreamView streamView) {
        // Only the big stream type maps to 0; every other value, null included, maps to 1.
        cloud.setRemoteVideoStreamType(userId, streamView == StreamView.BRTCVideoStreamTypeBig ? 0 : 1);
    }

    /**
     * Copies the preference's numeric value into the SDK preference and the param's value field
     * into the control mode.
     */
    void setNetworkQos(NetworkQosParam networkQosParam) {
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.preference = networkQosParam.preference.getValue();
        qosParam.controlMode = networkQosParam.value;
        cloud.setNetworkQosParam(qosParam);
    }

    /**
     * The camera preview is stopped before screen capture starts, and restoreCameraPreview
     * reverses this. Only the floating view is taken from shareConfig.
     */
    public void startScreenShare(OptionsInfo options, ScreenShareConfig shareConfig) {
        TRTCCloudDef.TRTCScreenShareParams shareParams = new TRTCCloudDef.TRTCScreenShareParams();
        shareParams.floatingView = shareConfig.floatingView;
        cloud.stopLocalPreview();
        cloud.startScreenCapture(buildEncParam(options), shareParams);
    }

    void takeSnapshot(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener snapshotListener) {
        cloud.snapshotVideo(userId, streamType, snapshotListener);
    }

    void setSystemVolumeType(SystemVolumeType volumeTypeEnum) {
        // Each of the three listed values maps to its SDK counterpart; a value not listed makes no
        // SDK call.
        switch (volumeTypeEnum) {
            case BRTCSystemVolumeTypeAuto:
                cloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeAuto);
                break;
            case BRTCSystemVolumeTypeVOIP:
                cloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP);
                break;
            case BRTCSystemVolumeTypeMedia:
                cloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia);
                break;
        }
    }

    void enableVolumeEvaluation(int interval) {
        cloud.enableAudioVolumeEvaluation(interval);
    }

    void setLogLevel(LogLevel logLevel) {
        // Static SDK call, so the level applies to the SDK as a whole rather than to this
        // instance.
        TRTCCloud.setLogLevel(logLevel.getValue());
    }

    /**
     * Picks the SDK constant from the shorter side and the aspect ratio. Because only min and max
     * are used, 480x640 and 640x480 give the same result.
     */
    private int computeVideoResolution(int w, int h) {
        int videoResolution;
        int min = Math.min(w, h);
        int max = Math.max(w, h);
        // Square input: 200x200 is above 160 and at most 270, giving 270x270; above 270 caps at
        // 480x480; 0x0 gives 120x120.
        if (min == max) {
            if (min <= 120) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120;
            } else if (min <= 160) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160;
            } else if (min <= 270) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270;
            } else {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
            }
        } else if ((max * 1.0d) / min < 1.4d) {
            if (min <= 120) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120;
            } else if (min <= 180) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180;
            } else if (min <= 210) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210;
            } else if (min <= 240) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240;
            } else if (min <= 300) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300;
            } else if (min <= 360) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360;
            } else if (min <= 480) {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
            } else {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720;
            }
        } else if (min <= 90) {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
        } else if (min <= 144) {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144;
        } else if (min <= 180) {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180;
        } else if (min <= 270) {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270;
        } else if (min <= 360) {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
        } else if (min <= 540) {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        } else if (isSdkVersionBefore(7, 4)) {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        } else {
            videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
        }
        return videoResolution;
    }

    /**
     * Compares the version's first two dot-separated parts numerically with major and minor, and
     * returns true only when the version is strictly lower.
     */
    private boolean isSdkVersionBefore(int major, int minor) {
        String[] parts = sdkVersion.split("\\.");
        int[] wanted = {major, minor};
        for (int i = 0; i < wanted.length; i++) {
            int n = 0;
            // Each part contributes only its leading digits, so "3beta" reads as 3; a missing part
            // or one with no leading digit counts as 0.
            if (i < parts.length) {
                for (char c : parts[i].toCharArray()) {
                    if (!Character.isDigit(c)) {
                        break;
                    }
                    n = n * 10 + (c - '0');
                }
            }
            // The first differing part decides. For version 7.4.x against (7, 3), 7 equals 7, then
            // 4 differs from 3 and 4 < 3 is false. Equal major and minor fall through to false.
            if (n != wanted[i]) {
                return n < wanted[i];
            }
        }
        return false;
    }

    /**
     * Only the landscape value maps to landscape; portrait, null and any other value give
     * portrait.
     */
    private int mapOrientation(OptionsInfo.Orientation orientation) {
        if (orientation == OptionsInfo.Orientation.ORIENTATION_MODE_PORTRAIT) {
            return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        }
        if (orientation == OptionsInfo.Orientation.ORIENTATION_MODE_LANDSACPE) {
            return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        }
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
    }
}
