/*
 * Relays every engine callback it overrides to owner.eventHandler, passing the same arguments in
 * the same order, on whichever thread the engine calls it from. It neither posts nor queues
 * anything. owner.eventHandler is read fresh on each event, so the handler can be set, replaced or
 * cleared at any time after construction. An event that arrives while the handler is null is
 * dropped for good, not held for a handler set later. The engine's separate decoded and rendered
 * first-frame callbacks are forwarded as distinct events and are not merged.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.EventListenerAdapter;
import org.jaltavia.engine2.RtcTypes.RoomInfo;
import org.jaltavia.engine2.model.info.RoomJoinInfo;
import org.jaltavia.engine2.model.info.StatisticsInfo;
import org.jaltavia.engine2.model.info.VolumeInfo;

import java.util.ArrayList;

class ForwardingListener extends EventListenerAdapter {

    /**
     * Back-reference whose eventHandler field is the only destination for events. The field is
     * read again at the moment each event arrives.
     */
    final BrtcAdapter owner;

    ForwardingListener(BrtcAdapter owner_) {
        owner = owner_;
    }

    @Override
    public void firstRemoteAudioFrameDecoded(int userId) {
        // The same null guard opens every method below; when it fails, the event is discarded.
        if (owner.eventHandler != null) {
            owner.eventHandler.firstRemoteAudioFrameDecoded(userId);
        }
    }

    @Override
    public void firstRemoteVideoFrameDecoded(int uid, int width, int height) {
        if (owner.eventHandler != null) {
            owner.eventHandler.firstRemoteVideoFrameDecoded(uid, width, height);
        }
    }

    @Override
    public void onConnectionChangedToState(int state) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onConnectionChangedToState(state);
        }
    }

    @Override
    public void onError(int code) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onError(code);
        }
    }

    @Override
    public void onEvicted(String s_, int code) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onEvicted(s_, code);
        }
    }

    /**
     * This is a separate event from firstRemoteAudioFrameDecoded above; each is forwarded only
     * under its own name.
     */
    @Override
    public void onFirstRemoteAudioFrame(int userId) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onFirstRemoteAudioFrame(userId);
        }
    }

    /**
     * Forwards the uid and frame size reported when the first frame is rendered. This is separate
     * from the decode-time size sent by firstRemoteVideoFrameDecoded.
     */
    @Override
    public void onFirstVideoFrameRendered(int uid, int width, int height) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onFirstVideoFrameRendered(uid, width, height);
        }
    }

    @Override
    public void onJoinedRoom(String roomId, int userId, RoomJoinInfo info) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onJoinedRoom(roomId, userId, info);
        }
    }

    @Override
    public void onLeaveRoom(RoomInfo info) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onLeaveRoom(info);
        }
    }

    @Override
    public void onRoomClosed(String roomId) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onRoomClosed(roomId);
        }
    }

    @Override
    public void onScreenCapturePaused() {
        if (owner.eventHandler != null) {
            owner.eventHandler.onScreenCapturePaused();
        }
    }

    @Override
    public void onScreenCaptureResumed() {
        if (owner.eventHandler != null) {
            owner.eventHandler.onScreenCaptureResumed();
        }
    }

    @Override
    public void onScreenCaptureStarted() {
        if (owner.eventHandler != null) {
            owner.eventHandler.onScreenCaptureStarted();
        }
    }

    @Override
    public void onScreenCaptureStopped(int reason) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onScreenCaptureStopped(reason);
        }
    }

    @Override
    public void onSendFirstLocalAudioFrame(int code) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onSendFirstLocalAudioFrame(code);
        }
    }

    @Override
    public void onSendFirstLocalVideoFrame(int code) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onSendFirstLocalVideoFrame(code);
        }
    }

    @Override
    public void onStatistics(StatisticsInfo statistics) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onStatistics(statistics);
        }
    }

    /**
     * Only the token string is passed here. The advance-warning variant below also carries
     * remainingSeconds.
     */
    @Override
    public void onTokenExpire(String t_) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onTokenExpire(t_);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String t_, int remainingSeconds) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onTokenPrivilegeWillExpire(t_, remainingSeconds);
        }
    }

    @Override
    public void onUserAudioAvailable(int userId, boolean available) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onUserAudioAvailable(userId, available);
        }
    }

    /**
     * Unlike most of the per-user callbacks here, this one identifies the user by a String id plus
     * an elapsed int.
     */
    @Override
    public void onUserJoined(String userId, int elapsed) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onUserJoined(userId, elapsed);
        }
    }

    /**
     * The room info argument is passed through as received, with no check for null.
     */
    @Override
    public void onUserLeave(String userId, int reason, RoomInfo info) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onUserLeave(userId, reason, info);
        }
    }

    @Override
    public void onUserSubStreamAvailable(int userId, boolean available) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onUserSubStreamAvailable(userId, available);
        }
    }

    @Override
    public void onUserVideoAvailable(int userId, boolean available) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onUserVideoAvailable(userId, available);
        }
    }

    /**
     * The volume list reference is handed on as received, so the handler sees the same list object
     * the engine passed.
     */
    @Override
    public void onUserVoiceVolume(ArrayList<VolumeInfo> volumes, int totalVolume) {
        if (owner.eventHandler != null) {
            owner.eventHandler.onUserVoiceVolume(volumes, totalVolume);
        }
    }
}
