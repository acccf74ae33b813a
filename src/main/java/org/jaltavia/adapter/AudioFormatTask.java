package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes;

/**
 * Runnable that applies an audio mode to the owner's adaptee. The adaptee is read when the task
 * runs, not when it is built.
 */
class AudioFormatTask implements Runnable {
	final BrtcAdapter owner;
	final RtcTypes.AudioMode rotation;

	AudioFormatTask(BrtcAdapter owner, RtcTypes.AudioMode rotation) {
		this.owner = owner;
		this.rotation = rotation;
	}

	@Override
	public void run() {
		// Must run before DestroyTask clears adaptee, or this call throws a NullPointerException.
		this.owner.adaptee.setAudioFormat(this.rotation);
	}
}
