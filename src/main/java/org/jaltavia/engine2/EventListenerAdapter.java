/*
 * Implements every ErrorListener callback as an empty method, so a subclass overrides only the
 * events it handles and the rest are dropped. It keeps no fields, so an instance carries no state
 * from one callback to the next.
 */
package org.jaltavia.engine2;

import org.jaltavia.engine2.model.info.RoomJoinInfo;
import org.jaltavia.engine2.model.info.StatisticsInfo;
import org.jaltavia.engine2.model.info.VolumeInfo;

import java.util.ArrayList;

/**
 * Concrete rather than abstract, so a plain instance can be passed to
 * RtcEngineManager.setRtcListener to ignore all events. Any method added to ErrorListener needs a
 * stub here, or this class stops compiling.
 */
public class EventListenerAdapter implements ErrorListener {

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onTokenExpire(String token) {

    }

    /**
     * Parameter names differ from ErrorListener's (token and expireTime against taskId and
     * tokenType). Java binds overrides by position and type, so an override here receives the same
     * values under these names.
     */
    @Override
    public void onTokenPrivilegeWillExpire(String token, int expireTime) {

    }

    @Override
    public void onJoinedRoom(String roomId, int duration, RoomJoinInfo stats) {

    }

    @Override
    public void onLeaveRoom(RtcTypes.RoomInfo reason) {

    }

    @Override
    public void onUserJoined(String roomId, int userId) {

    }

    @Override
    public void onScreenCaptureStarted() {

    }

    @Override
    public void onScreenCapturePaused() {

    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onScreenCaptureStopped(int reason) {

    }

    @Override
    public void onUserLeave(String roomId, int userId, RtcTypes.RoomInfo reason) {

    }

    @Override
    public void onUserVideoAvailable(int userId, boolean available) {

    }

    @Override
    public void onUserSubStreamAvailable(int userId, boolean available) {

    }

    @Override
    public void onUserAudioAvailable(int userId, boolean available) {

    }

    @Override
    public void onFirstVideoFrameRendered(int uid, int width, int height) {

    }

    @Override
    public void firstRemoteVideoFrameDecoded(int uid, int width, int height) {

    }

    @Override
    public void onFirstRemoteAudioFrame(int userId) {

    }

    @Override
    public void firstRemoteAudioFrameDecoded(int userId) {

    }

    /**
     * The list is only received, never stored, so nothing here outlives the call.
     */
    @Override
    public void onUserVoiceVolume(ArrayList<VolumeInfo> volumeInfos, int totalVolume) {

    }

    @Override
    public void onStatistics(StatisticsInfo statistics) {

    }

    @Override
    public void onRoomClosed(String id) {

    }

    @Override
    public void onConnectionChangedToState(int state) {

    }

    @Override
    public void onSendFirstLocalVideoFrame(int stream) {

    }

    @Override
    public void onSendFirstLocalAudioFrame(int stream) {

    }

    @Override
    public void onEvicted(String roomId, int stream) {

    }
}
