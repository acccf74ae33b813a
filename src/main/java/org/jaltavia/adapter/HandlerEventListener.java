/*
 * Delivers engine events to another listener on the thread that owns a given Android Handler. Each
 * callback bundles its arguments into its own Runnable, together with this adapter, and posts it.
 * The callback then returns at once, so the engine never waits for the listener. Events are queued
 * on the handler in the order they are posted. If either the handler or the listener is null,
 * every event is dropped without notice.
 */
package org.jaltavia.adapter;

import android.os.Handler;

import java.util.ArrayList;

import org.jaltavia.engine2.RtcTypes;
import org.jaltavia.engine2.ErrorListener;
import org.jaltavia.engine2.model.info.RoomJoinInfo;
import org.jaltavia.engine2.model.info.StatisticsInfo;
import org.jaltavia.engine2.model.info.VolumeInfo;

// Forwards every event to the wrapped listener on the handler's thread.
public class HandlerEventListener implements ErrorListener {
	/**
	 * Decides which thread runs the listener. It is set once in the constructor and never changed
	 * here.
	 */
	private Handler handler;
	/**
	 * Left at package access, while each posted task is given this adapter rather than the
	 * listener.
	 */
	ErrorListener listener;

	/**
	 * Either argument may be null. No check is made here; instead, each callback tests both and
	 * drops the event.
	 */
	public HandlerEventListener(Handler handler, ErrorListener listener) {
		this.handler = handler;
		this.listener = listener;
	}

	@Override
	public void onRoomClosed(String roomId) {
		// Checked on every event, so a null handler or listener makes all callbacks do nothing.
		// The event is not queued for later.
		if (this.handler != null && this.listener != null) {
			// Handler.post returns false when the handler's looper has quit. The result is not
			// checked, so that event never reaches the listener.
			this.handler.post(new RoomClosedTask(this, roomId));
		}

	}

	@Override
	public void onConnectionChangedToState(int state) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new ConnectionStateTask(this, state));
		}

	}

	@Override
	public void onJoinedRoom(String roomId, int uid, RoomJoinInfo joinInfo) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new JoinedRoomTask(this, roomId, uid, joinInfo));
		}

	}

	@Override
	public void onLeaveRoom(RtcTypes.RoomInfo roomInfo) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new LeftRoomTask(this, roomInfo));
		}

	}

	@Override
	public void onUserVideoAvailable(int uid, boolean available) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new UserVideoTask(this, uid, available));
		}

	}

	@Override
	public void onUserAudioAvailable(int uid, boolean available) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new UserAudioTask(this, uid, available));
		}

	}

	@Override
	public void onUserSubStreamAvailable(int uid, boolean available) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new SubStreamAvailableTask(this, uid, available));
		}

	}

	@Override
	public void onUserVoiceVolume(ArrayList<VolumeInfo> volumes, int totalVolume) {
		if (this.handler != null && this.listener != null) {
			// The volumes list is handed to the task as it is. The listener runs later, on the
			// handler thread.
			this.handler.post(new VoiceVolumeTask(this, volumes, totalVolume));
		}

	}

	@Override
	public void onError(int errorCode) {
		if (this.handler != null && this.listener != null) {
			// Error codes go through the same queue as all other events, so the listener sees them
			// in posting order.
			this.handler.post(new ErrorTask(this, errorCode));
		}

	}

	@Override
	public void onScreenCaptureStarted() {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new ScreenCaptureStartedTask(this));
		}

	}

	@Override
	public void onScreenCapturePaused() {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new ScreenCapturePausedTask(this));
		}

	}

	@Override
	public void onScreenCaptureResumed() {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new ScreenCaptureResumedTask(this));
		}

	}

	@Override
	public void onScreenCaptureStopped(int reason) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new ScreenCaptureStoppedTask(this, reason));
		}

	}

	@Override
	public void onUserJoined(String userId, int elapsed) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new UserJoinedTask(this, userId, elapsed));
		}

	}

	@Override
	public void onUserLeave(String userId, int uid, RtcTypes.RoomInfo roomInfo) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new UserLeaveTask(this, userId, uid, roomInfo));
		}

	}

	@Override
	public void onStatistics(StatisticsInfo statistics) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new StatisticsTask(this, statistics));
		}

	}

	@Override
	public void onFirstVideoFrameRendered(int uid, int width, int height) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new FirstVideoFrameRenderedTask(this, uid, width, height));
		}

	}

	@Override
	public void onSendFirstLocalVideoFrame(int streamType) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new SendFirstVideoFrameTask(this, streamType));
		}

	}

	@Override
	public void onSendFirstLocalAudioFrame(int streamType) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new SendFirstAudioFrameTask(this, streamType));
		}

	}

	@Override
	public void onFirstRemoteAudioFrame(int uid) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new FirstRemoteAudioFrameTask(this, uid));
		}

	}

	@Override
	public void onTokenExpire(String token) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new TokenExpireTask(this, token));
		}

	}

	@Override
	public void firstRemoteAudioFrameDecoded(int uid) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new FirstRemoteAudioDecodedTask(this, uid));
		}

	}

	@Override
	public void onEvicted(String roomId, int uid) {
		if (this.handler != null && this.listener != null) {
			this.handler.post(new EvictedTask(this, roomId, uid));
		}

	}

	@Override
	public void firstRemoteVideoFrameDecoded(int uid, int width, int height) {
		if (this.handler != null && this.listener != null) {
			// The task takes the decoded frame's width and height as well as the uid.
			this.handler.post(new FirstVideoFrameTask(this, uid, width, height));
		}

	}

	@Override
	public void onTokenPrivilegeWillExpire(String token, int remaining) {
		if (this.handler != null && this.listener != null) {
			// Both the token and the remaining value are passed on to the listener unchanged.
			this.handler.post(new TokenPrivilegeExpireTask(this, token, remaining));
		}

	}
}
