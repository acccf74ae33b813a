/*
 * Runnable that holds an int and passes it to the owner's listener through onFirstRemoteAudioFrame
 * when run.
 */
package org.jaltavia.adapter;

class FirstRemoteAudioFrameTask implements Runnable {
	final HandlerEventListener owner;
	final int value;

	FirstRemoteAudioFrameTask(HandlerEventListener owner, int value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		this.owner.listener.onFirstRemoteAudioFrame(this.value);
	}
}
