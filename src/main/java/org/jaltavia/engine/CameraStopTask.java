/*
 * Runnable that applies a disable flag to the local user's media. It updates the user's media
 * state, sets the controller's flag and small stream, and reports a publish or unpublish event
 * built from the engine's localStream options. The flag is then stored in audioEnabled, which
 * CameraToggleTask reads when it builds its own report.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.model.param.OptionsInfo;
import org.jaltavia.engine2.model.info.UserInfo;

class CameraStopTask implements Runnable {
	final TrtcEngine owner;
	final boolean disable;

	CameraStopTask(TrtcEngine owner, boolean disable) {
		this.owner = owner;
		this.disable = disable;
	}

	@Override
	public void run() {
		UserInfo user = this.owner.getUserInfo(this.owner.deviceIdentity.getUserId());
		this.owner.updateUserMedia(user, false, this.disable);
		this.owner.mediaController.setUnusedFlag(this.disable);
		// When not disabled, the small stream is enabled only if a screen stream exists. Disabling
		// turns it off and passes no stream.
		if (!this.disable) {
			if (this.owner.screenStream != null) {
				this.owner.mediaController.enableSmallStream(true, this.owner.screenStream);
			}
		} else {
			this.owner.mediaController.enableSmallStream(false, null);
		}

		// Default options are created so that the reads of resolution, frame rate, bit rate and
		// profile below never hit a null localStream.
		if (this.owner.localStream == null) {
			this.owner.localStream = new OptionsInfo();
		}

		String streamInfo = this.owner.buildStreamAttrsJson("camera", String.valueOf(this.owner.deviceIdentity.getUserId()), !this.owner.videoEnabled, !this.disable, !this.owner.videoEnabled, !this.disable,
				this.owner.localStream.resolution.width, this.owner.localStream.resolution.height, this.owner.localStream.frameRate,
				this.owner.localStream.bitRate, this.owner.localStream.profile.name(), 0, "");
		String streamPayload = this.owner.buildStreamRequest(String.valueOf(this.owner.deviceIdentity.getUserId()));
		this.owner.reportEvent(this.disable ? "unpublish" : "publish", this.disable ? streamPayload : streamInfo,
				System.currentTimeMillis(), System.currentTimeMillis(), 1);
		// After a disable, audioEnabled holds true, so CameraToggleTask then reports zero sizes
		// and an empty profile.
		this.owner.audioEnabled = this.disable;
	}
}
