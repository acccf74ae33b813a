/*
 * Applies and reports an audio mute for one remote user, using owner maps it shares with the video
 * mute task: it writes remoteAudioStates, which that task reads, and it reads remoteVideoStates.
 */
package org.jaltavia.engine;

class RemoteAudioMuteTask implements Runnable {
	final TrtcEngine owner;
	final boolean mute;
	final int userId;

	RemoteAudioMuteTask(TrtcEngine owner, boolean mute, int userId) {
		this.owner = owner;
		this.mute = mute;
		this.userId = userId;
	}

	@Override
	public void run() {
		// The mute that gets applied is also forced on while owner.cameraOn is true, whatever the
		// request says.
		boolean cancel = this.owner.cameraOn || this.mute;
		this.owner.updateUserState(this.userId, null, null, cancel, null);
		this.owner.mediaController.setRemoteAudioMuted(this.owner.intToString(this.userId), cancel);
		boolean screenShare = true;
		// When there is no recorded video state, the value stays true, so buildMediaStateJson gets
		// false as its first flag.
		if (this.owner.remoteVideoStates.containsKey(this.userId)) {
			screenShare = this.owner.remoteVideoStates.get(this.userId);
		}

		this.owner.remoteAudioStates.put(this.userId, this.mute);
		// Skip reporting when the state was already reported.
		if (!this.owner.remoteSubStreamStates.containsKey(this.userId) || !this.owner.remoteAudioStates.containsKey
				(this.userId) || this.owner.remoteSubStreamStates.get(this.userId) != this.owner.remoteAudioStates.get
				(this.userId)) {
			String mediaState = this.owner.buildMediaStateJson(!screenShare, !this.mute, String.valueOf(this.userId));
			String streamPayload = this.owner.buildStreamQuery(String.valueOf(this.userId));
			this.owner.reportEvent(this.mute ? "unsubscribe" : "subscribe", this.mute ? streamPayload : mediaState,
					System.currentTimeMillis(), System.currentTimeMillis(), 1);
		}

	}
}
