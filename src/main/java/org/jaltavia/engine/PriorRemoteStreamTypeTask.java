/*
 * The engine's Runnable that passes a stored int stream type to
 * owner.mediaController.setPriorRemoteStreamType when it runs.
 */
package org.jaltavia.engine;

class PriorRemoteStreamTypeTask implements Runnable {
	final TrtcEngine owner;
	final int streamType;

	PriorRemoteStreamTypeTask(TrtcEngine owner, int streamType) {
		this.owner = owner;
		this.streamType = streamType;
	}

	@Override
	public void run() {
		this.owner.mediaController.setPriorRemoteStreamType(this.streamType);
	}
}
