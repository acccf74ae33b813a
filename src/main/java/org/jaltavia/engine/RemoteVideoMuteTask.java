/*
 * Applies and reports a video mute for one remote user: it writes remoteVideoStates and
 * remoteScreenStates, and it reads remoteAudioStates, which the audio mute task writes.
 */
package org.jaltavia.engine;

class RemoteVideoMuteTask implements Runnable {
	final TrtcEngine owner;
	final boolean mute;
	final int userId;

	RemoteVideoMuteTask(TrtcEngine owner, boolean mute, int userId) {
		this.owner = owner;
		this.mute = mute;
		this.userId = userId;
	}

	@Override
	public void run() {
		// The mute that gets applied is forced on while owner.screenSharing is true, whatever the
		// request says.
		boolean subScreen = this.owner.screenSharing || this.mute;
		this.owner.updateUserState(this.userId, null, null, null, subScreen);
		// When there is no recorded audio state, the value stays true, so buildMediaStateJson gets
		// false as its second flag.
		boolean audioOn = true;
		if (this.owner.remoteAudioStates.containsKey(this.userId)) {
			audioOn = this.owner.remoteAudioStates.get(this.userId);
		}

		this.owner.remoteVideoStates.put(this.userId, this.mute);
		// Skip when the state was already applied and reported.
		if (!this.owner.remoteScreenStates.containsKey(this.userId) || !this.owner.remoteVideoStates.containsKey
				(this.userId) || this.owner.remoteScreenStates.get(this.userId) != this.owner.remoteVideoStates.get
				(this.userId)) {
			this.owner.mediaController.setRemoteVideoMuted(this.owner.intToString(this.userId), subScreen);
			String mediaState = this.owner.buildMediaStateJson(!this.mute, !audioOn, String.valueOf(this.userId));
			String streamPayload = this.owner.buildStreamQuery(String.valueOf(this.userId));
			this.owner.reportEvent(this.mute ? "unsubscribe" : "subscribe", this.mute ? streamPayload : mediaState,
					System.currentTimeMillis(), System.currentTimeMillis(), 1);
			// This is recorded only after applying and reporting, so the next call compares
			// against the mute of this request.
			this.owner.remoteScreenStates.put(this.userId, this.mute);
		}

	}
}
