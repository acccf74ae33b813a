// Stand-in for Tencent TRTC's TRTCCloudListener (TRTC is not served): the engine's callbacks, all
// empty until overridden.
package com.tencent.trtc;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {

    public interface TRTCSnapshotListener {
        void onSnapshotComplete(Bitmap bitmap);
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {}
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {}
    public void onEnterRoom(long result) {}
    public void onExitRoom(int reason) {}
    public void onRemoteUserEnterRoom(String userId) {}
    public void onRemoteUserLeaveRoom(String userId, int reason) {}
    public void onConnectionLost() {}
    public void onConnectionRecovery() {}
    public void onTryToReconnect() {}
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {}
    public void onStatistics(TRTCStatistics statistics) {}
    public void onSendFirstLocalAudioFrame() {}
    public void onSendFirstLocalVideoFrame(int streamType) {}
    public void onFirstAudioFrame(String userId) {}
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {}
    public void onAudioRouteChanged(int newRoute, int oldRoute) {}
    public void onCameraDidReady() {}
    public void onMicDidReady() {}
    public void onUserAudioAvailable(String userId, boolean available) {}
    public void onUserVideoAvailable(String userId, boolean available) {}
    public void onUserSubStreamAvailable(String userId, boolean available) {}
    public void onStartPublishing(int err, String errMsg) {}
    public void onStopPublishing(int err, String errMsg) {}
    public void onStartPublishCDNStream(int err, String errMsg) {}
    public void onStopPublishCDNStream(int err, String errMsg) {}
    public void onSetMixTranscodingConfig(int err, String errMsg) {}
    public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {}
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {}
    public void onRecvSEIMsg(String userId, byte[] message) {}
    public void onSwitchRole(int errCode, String errMsg) {}
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {}
    public void onDisConnectOtherRoom(int errCode, String errMsg) {}
    public void onScreenCaptureStarted() {}
    public void onScreenCaptureStopped(int reason) {}
    public void onScreenCapturePaused() {}
    public void onScreenCaptureResumed() {}
    public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult result, int currentCount, int totalCount) {}
    public void onAudioEffectFinished(int effectId, int code) {}
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {}
}
