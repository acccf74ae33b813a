/*
 * Runnable that holds an int and passes it to the owner's listener through
 * onSendFirstLocalVideoFrame when run.
 */
package org.jaltavia.adapter;

class SendFirstVideoFrameTask implements Runnable {
	final HandlerEventListener owner;
	final int value;

	SendFirstVideoFrameTask(HandlerEventListener owner, int value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		this.owner.listener.onSendFirstLocalVideoFrame(this.value);
	}
}
