package org.jaltavia.engine;

import org.jaltavia.sdk.model.config.OptionsInfo;
import org.jaltavia.sdk.model.info.UserInfo;

class CameraStopTask implements Runnable {
	final TrtcEngine owner;
	final boolean disable;

	CameraStopTask(TrtcEngine owner, boolean disable) {
		this.owner = owner;
		this.disable = disable;
	}

	@Override
	public void run() {
		UserInfo user = this.owner.getUserInfo(this.owner.deviceIdentity.getUid());
		this.owner.updateUserMedia(user, false, this.disable);
		this.owner.mediaController.setCameraOn(this.disable);
		if (!this.disable) {
			if (this.owner.screenStream != null) {
				this.owner.mediaController.setStreamMode(true, this.owner.screenStream);
			}
		} else {
			this.owner.mediaController.setStreamMode(false, null);
		}

		if (this.owner.localStream == null) {
			this.owner.localStream = new OptionsInfo();
		}

		String streamInfo = this.owner.buildStreamAttrsJson("camera", String.valueOf(this.owner.deviceIdentity.getUid
						()), !this.owner.videoEnabled, !this.disable, !this.owner.videoEnabled, !this.disable,
				this.owner.localStream.size.width, this.owner.localStream.size.height, this.owner.localStream.fps,
				this.owner.localStream.bitrate, this.owner.localStream.profile.name(), 0, "");
		String streamPayload = this.owner.buildStreamRequest(String.valueOf(this.owner.deviceIdentity.getUid()));
		this.owner.reportEvent(this.disable ? "unpublish" : "publish", this.disable ? streamPayload : streamInfo,
				System.currentTimeMillis(), System.currentTimeMillis(), 1);
		this.owner.audioEnabled = this.disable;
	}
}
