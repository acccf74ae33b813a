/*
 * Runnable that asks the engine's media controller for a snapshot and routes the result through
 * SnapshotCallback. A remote user's int id is converted with intToString before the call.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.ErrorListener;

class SnapshotTask implements Runnable {
	final TrtcEngine owner;
	final int userId;
	final ErrorListener.SnapshotListener callback;

	SnapshotTask(TrtcEngine owner, int userId, ErrorListener.SnapshotListener callback) {
		this.owner = owner;
		this.userId = userId;
		this.callback = callback;
	}

	@Override
	public void run() {
		// A null user id snapshots the local stream.
		this.owner.mediaController.takeSnapshot(this.userId !=
				this.owner.deviceIdentity.getUserId() ? this.owner
				.intToString(this.userId) : null, 0, new SnapshotCallback(this));
	}
}
