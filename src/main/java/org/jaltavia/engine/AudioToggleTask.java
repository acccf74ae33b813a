package org.jaltavia.engine;

import org.jaltavia.sdk.model.info.UserInfo;

class AudioToggleTask implements Runnable {
	final TrtcEngine owner;
	final boolean enable;

	AudioToggleTask(TrtcEngine owner, boolean enable) {
		this.owner = owner;
		this.enable = enable;
	}

	@Override
	public void run() {
		this.owner.updateUserState(this.owner.deviceIdentity.getUid(), null, true, null, null);
		UserInfo userInfo = this.owner.getUserInfo(this.owner.deviceIdentity.getUid());
		if (userInfo != null && userInfo.isVideoEnabled()) {
			this.owner.mediaController.muteLocalVideo(true);
		}

		this.owner.mediaController.setAudioEnabled(this.enable);
		String userId = String.valueOf(this.owner.deviceIdentity.getUid());
		this.owner.reportEvent(this.enable ? "audioEnable" : "audioDisable", this.enable ? this.owner
				.buildStreamInfo(userId) : this.owner.buildStreamPayload(userId), System.currentTimeMillis(), System
				.currentTimeMillis(), 1);
	}
}
