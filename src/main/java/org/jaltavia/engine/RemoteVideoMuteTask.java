package org.jaltavia.engine;

class RemoteVideoMuteTask implements Runnable {
	final TrtcEngine owner;
	final boolean enable;
	final int userId;

	RemoteVideoMuteTask(TrtcEngine owner, boolean enable, int userId) {
		this.owner = owner;
		this.enable = enable;
		this.userId = userId;
	}

	@Override
	public void run() {
		boolean subScreen = this.owner.screenSharing || this.enable;
		this.owner.updateUserState(this.userId, null, null, null, subScreen);
		boolean audioOn = true;
		if (this.owner.remoteAudioStates.containsKey(this.userId)) {
			audioOn = this.owner.remoteAudioStates.get(this.userId);
		}

		this.owner.remoteVideoStates.put(this.userId, this.enable);
		// Skip when the state was already applied and reported.
		if (!this.owner.remoteScreenStates.containsKey(this.userId) || !this.owner.remoteVideoStates.containsKey
				(this.userId) || this.owner.remoteScreenStates.get(this.userId) != this.owner.remoteVideoStates.get
				(this.userId)) {
			this.owner.mediaController.setRemoteVideoMuted(this.owner.intToString(this.userId), subScreen);
			String mediaState = this.owner.buildMediaStateJson(!this.enable, !audioOn, String.valueOf(this.userId));
			String streamPayload = this.owner.buildStreamQuery(String.valueOf(this.userId));
			this.owner.reportEvent(this.enable ? "unsubscribe" : "subscribe", this.enable ? streamPayload : mediaState,
					System.currentTimeMillis(), System.currentTimeMillis(), 1);
			this.owner.remoteScreenStates.put(this.userId, this.enable);
		}

	}
}
