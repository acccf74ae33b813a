/*
 * Runnable that holds an int and passes it to the owner's listener through
 * firstRemoteAudioFrameDecoded when run.
 */
package org.jaltavia.adapter;

class FirstRemoteAudioDecodedTask implements Runnable {
	final HandlerEventListener owner;
	final int value;

	FirstRemoteAudioDecodedTask(HandlerEventListener owner, int value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		this.owner.listener.firstRemoteAudioFrameDecoded(this.value);
	}
}
