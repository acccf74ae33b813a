/*
 * Runnable that sets local audio mute on the engine's media controller to the flag it captured.
 */
package org.jaltavia.engine;

class MuteAudioTask implements Runnable {
	final TrtcEngine owner;
	final boolean mute;

	MuteAudioTask(TrtcEngine owner, boolean mute) {
		this.owner = owner;
		this.mute = mute;
	}

	@Override
	public void run() {
		this.owner.mediaController.setLocalAudioMuted(this.mute);
	}
}
