/*
 * Runnable that enables or disables local audio on the engine's media controller and reports the
 * change as an event.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.model.info.UserInfo;

class AudioToggleTask implements Runnable {
	final TrtcEngine owner;
	final boolean enable;

	AudioToggleTask(TrtcEngine owner, boolean enable) {
		this.owner = owner;
		this.enable = enable;
	}

	@Override
	public void run() {
		// The local user's state is updated first, and the user info read back afterwards decides
		// whether mute is applied again before the enable flag.
		this.owner.updateUserState(this.owner.deviceIdentity.getUserId(), null, true, null, null);
		UserInfo userInfo = this.owner.getUserInfo(this.owner.deviceIdentity.getUserId());
		if (userInfo != null && userInfo.isAudioMuted()) {
			this.owner.mediaController.setLocalAudioMuted(true);
		}

		this.owner.mediaController.setLocalAudioEnabled(this.enable);
		String userId = String.valueOf(this.owner.deviceIdentity.getUserId());
		// Enabling reports the stream info and disabling reports the stream payload. Both time
		// arguments come from the current clock.
		this.owner.reportEvent(this.enable ? "audioEnable" : "audioDisable", this.enable ? this.owner
				.buildStreamInfo(userId) : this.owner.buildStreamPayload(userId), System.currentTimeMillis(), System
				.currentTimeMillis(), 1);
	}
}
