/*
 * Runnable that tells the engine's media controller to leave the room.
 */
package org.jaltavia.engine;

class ExitCloudTask implements Runnable {
	final TrtcEngine owner;

	ExitCloudTask(TrtcEngine owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.mediaController.leaveRoom();
	}
}
