package org.jaltavia.adapter;

import org.jaltavia.sdk.BrtcDef;

class AudioFormatTask implements Runnable {
	final BrtcAdapter owner;
	final BrtcDef.VideoRotation rotation;

	AudioFormatTask(BrtcAdapter owner, BrtcDef.VideoRotation rotation) {
		this.owner = owner;
		this.rotation = rotation;
	}

	@Override
	public void run() {
		this.owner.adaptee.setVideoRotation(this.rotation);
	}
}
