/*
 * Joins a room on the owning engine from a JoinConfig. It copies the join settings into the
 * engine's fields, then creates and connects a data channel. It then builds the media SDK's entry
 * parameters and enters the room. Last, it registers a StreamHolder for the local user.
 */
package org.jaltavia.engine;

import com.google.gson.JsonObject;
import com.tencent.trtc.TRTCCloudDef;

import org.dalsano.webrtc.sdk.VloudDataChannel;
import org.jaltavia.adapter.EngineConfig;
import org.jaltavia.engine2.model.param.JoinConfig;

class StartCloudTask implements Runnable {
	final TrtcEngine owner;
	final JoinConfig options;

	StartCloudTask(TrtcEngine owner, JoinConfig options) {
		this.owner = owner;
		this.options = options;
	}

	@Override
	public void run() {
		// The options must really be an EngineConfig; any other JoinConfig throws
		// ClassCastException here.
		EngineConfig config = (EngineConfig) options;
		owner.roomId = config.roomId;
		owner.deviceIdentity = config.deviceInfo;
		owner.userId = config.userId;
		owner.callId = config.callId;
		owner.fpsThreshold = config.sendFrameRateThreshold;
		owner.targetFps = config.targetFps;
		owner.lossThreshold = config.videoLossThreshold;
		// Reads owner.userId, so the field must be assigned first, as it is above.
		owner.dataChannel = VloudDataChannel.create(owner.appId, owner.userId, owner.context);
		owner.dataChannel.connect();
		TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
		params.sdkAppId = config.tAppId;
		// The numeric device user id becomes a string. The same string is used as the stream id
		// and as the StreamHolder's id.
		params.userId = owner.intToString(config.deviceInfo.getUserId());
		params.userSig = config.userSign;
		params.role = 21;
		params.streamId = owner.intToString(config.deviceInfo.getUserId());
		params.roomId = -1;
		JsonObject businessInfo = new JsonObject();
		// The room's string id is sent inside businessInfo under the key strGroupId.
		businessInfo.addProperty("strGroupId", owner.roomId);
		params.businessInfo = owner.gson.toJson(businessInfo);
		owner.mediaController.enterRoom(params);
		// Set only when still zero, so running this again keeps the first join time.
		if (owner.joinTime == 0L) {
			owner.joinTime = System.currentTimeMillis();
		}

		StreamHolder stream = new StreamHolder(params.userId);
		// Keyed by the numeric device user id, not by the string passed to the SDK.
		owner.remoteUsers.put(owner.deviceIdentity.getUserId(), stream);
	}
}
