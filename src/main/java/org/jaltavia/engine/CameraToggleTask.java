/*
 * Runnable that mutes or unmutes local video on the engine's media controller and reports a
 * publish or unpublish event. Stream sizes and the profile come from localStream only while
 * audioEnabled is false. The flag is stored in videoEnabled, which CameraStopTask negates into its
 * report flags.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.model.info.UserInfo;

class CameraToggleTask implements Runnable {
	final TrtcEngine owner;
	final boolean disable;

	CameraToggleTask(TrtcEngine owner, boolean disable) {
		this.owner = owner;
		this.disable = disable;
	}

	@Override
	public void run() {
		UserInfo user = this.owner.getUserInfo(this.owner.deviceIdentity.getUserId());
		this.owner.updateUserMedia(user, true, this.disable);
		this.owner.mediaController.setLocalVideoMuted(this.disable);
		int width = 0;
		int height = 0;
		int frameRate = 0;
		int bitrate = 0;
		String profile = "";
		// When audioEnabled is true, the report carries zeros and an empty profile. Otherwise
		// localStream must be non-null here, and CameraStopTask creates it when it runs first.
		if (!this.owner.audioEnabled) {
			width = this.owner.localStream.resolution.width;
			height = this.owner.localStream.resolution.height;
			frameRate = this.owner.localStream.frameRate;
			bitrate = this.owner.localStream.bitRate;
			profile = this.owner.localStream.profile.name();
		}

		String streamInfo = this.owner.buildStreamAttrsJson("camera", String.valueOf(this.owner.deviceIdentity.getUserId()), !this.disable, !this.owner.audioEnabled, !this.disable, !this.owner.audioEnabled, width, height,
				frameRate, bitrate, profile, 0, "");
		String streamPayload = this.owner.buildStreamRequest(String.valueOf(this.owner.deviceIdentity.getUserId()));
		this.owner.reportEvent(this.disable ? "unpublish" : "publish", this.disable ? streamPayload : streamInfo,
				System.currentTimeMillis(), System.currentTimeMillis(), 1);
		// After a mute, videoEnabled holds true.
		this.owner.videoEnabled = this.disable;
	}
}
