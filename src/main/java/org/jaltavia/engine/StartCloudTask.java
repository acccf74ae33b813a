package org.jaltavia.engine;

import com.google.gson.JsonObject;
import com.tencent.trtc.TRTCCloudDef;

import org.dalsano.webrtc.sdk.VloudDataChannel;
import org.jaltavia.adapter.EngineConfig;
import org.jaltavia.sdk.model.config.BaseOptions;

class StartCloudTask implements Runnable {
	final TrtcEngine owner;
	final BaseOptions options;

	StartCloudTask(TrtcEngine owner, BaseOptions options) {
		this.owner = owner;
		this.options = options;
	}

	@Override
	public void run() {
		EngineConfig config = (EngineConfig) options;
		owner.roomId = config.roomId;
		owner.deviceIdentity = config.deviceIdentity;
		owner.userId = config.userId;
		owner.callId = config.callId;
		owner.fpsThreshold = config.fpsThreshold;
		owner.targetFps = config.targetFps;
		owner.lossThreshold = config.lossThreshold;
		owner.dataChannel = VloudDataChannel.a(owner.appId, owner.userId, owner.context);
		owner.dataChannel.b();
		TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
		params.sdkAppId = config.sdkAppId;
		params.userId = owner.getUserId(config.deviceIdentity.getUid());
		params.userSig = config.userSig;
		params.role = 21;
		params.streamId = owner.getUserId(config.deviceIdentity.getUid());
		params.roomId = -1;
		JsonObject businessInfo = new JsonObject();
		businessInfo.addProperty("strGroupId", owner.roomId);
		params.businessInfo = owner.gson.toJson(businessInfo);
		owner.mediaController.enterRoom(params);
		if (owner.joinTime != 0L) {
			owner.joinTime = System.currentTimeMillis();
		}

		StreamHolder stream = new StreamHolder(params.userId);
		owner.remoteUsers.put(owner.deviceIdentity.getUid(), stream);
	}
}
