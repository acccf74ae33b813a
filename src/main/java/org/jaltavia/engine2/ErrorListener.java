/*
 * Declares the callbacks an RTC engine reports to the app: errors, token expiry, room and user
 * membership, remote stream availability, first frames, volume, statistics, connection state,
 * eviction and screen capture. It also declares a separate one-method listener for snapshot
 * results. An implementation is installed through RtcEngineManager.setRtcListener.
 */
package org.jaltavia.engine2;

import android.graphics.Bitmap;

import org.jaltavia.engine2.model.info.RoomJoinInfo;
import org.jaltavia.engine2.model.info.StatisticsInfo;
import org.jaltavia.engine2.model.info.VolumeInfo;

import java.util.ArrayList;

/**
 * Every method is abstract, so an implementer must define all of them; EventListenerAdapter
 * supplies empty bodies for callers that want only a few.
 */
public interface ErrorListener {
    void onError(int errorCode);
    void onTokenExpire(String taskId);
    void onTokenPrivilegeWillExpire(String taskId, int tokenType);
    void onJoinedRoom(String roomId,int elapsed, RoomJoinInfo roomStatics);
    /**
     * The reason arrives as a RtcTypes.RoomInfo constant, such as quit, dropped or evicted.
     */
    void onLeaveRoom(RtcTypes.RoomInfo roomInfo);
    void onUserJoined(String roomId, int userId);
    void onUserLeave(String roomId, int userId, RtcTypes.RoomInfo roomInfo);
    void onUserVideoAvailable(int userId, boolean available);

    /**
     * 远端用户辅流是否可用回调
     *
     * @param userId userId
     * @param available 视频流是否可用
     */
    void onUserSubStreamAvailable(int userId, boolean available);

    void onUserAudioAvailable(int userId, boolean available);
    void onFirstVideoFrameRendered(int uid, int width, int height);
    void firstRemoteVideoFrameDecoded(int uid, int width, int height);
    void onFirstRemoteAudioFrame(int userId);
    void firstRemoteAudioFrameDecoded(int userId);
    void onUserVoiceVolume(ArrayList<VolumeInfo> userVolumes, int totalVolume);
    void onStatistics(StatisticsInfo statistics);
    void onRoomClosed(String roomId);
    void onConnectionChangedToState(int state);
    void onSendFirstLocalVideoFrame(int streamType);
    void onSendFirstLocalAudioFrame(int streamType);
    void onEvicted(String roomId, int streamId);

    /**
     * 截图结果回调
     *
     */
    interface SnapshotListener {
        /**
         * Reached through RtcEngineManager.takeSnapshot; when that manager's adapter has been
         * destroyed, the method returns without passing the listener on, so this is not called.
         */
        void onSnapshot(int uid, Bitmap bitmap);
    }

    /**
     * 屏幕采集开始
     *
     */
    void onScreenCaptureStarted();

    /**
     * 屏幕采集暂停
     *
     */
    void onScreenCapturePaused();
    /**
     * 屏幕采集恢复
     *
     */
    void onScreenCaptureResumed();
    /**
     * 屏幕采集停止
     *
     */
    void onScreenCaptureStopped(int reason);
}
