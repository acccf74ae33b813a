/*
 * Runnable that destroys the engine's media controller and nulls the field, so any later run does
 * nothing.
 */
package org.jaltavia.engine;

class StopCloudTask implements Runnable {
	final TrtcEngine owner;

	StopCloudTask(TrtcEngine owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (this.owner.mediaController != null) {
			this.owner.mediaController.destroyInstance();
			this.owner.mediaController = null;
		}

	}
}
