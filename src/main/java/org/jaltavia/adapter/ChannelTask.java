package org.jaltavia.adapter;

/**
 * Sets the adaptee's capture volume to value when run. The adaptee must not have been destroyed
 * yet.
 */
class ChannelTask implements Runnable {
	final BrtcAdapter owner;
	final int value;

	ChannelTask(BrtcAdapter owner, int value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		this.owner.adaptee.setAudioCaptureVolume(this.value);
	}
}
