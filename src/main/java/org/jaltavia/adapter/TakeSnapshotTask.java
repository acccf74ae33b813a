/*
 * Holds a snapshot request until it runs: it stores the owner, an int user id and a
 * SnapshotListener, and run passes the id and the listener unchanged to
 * owner.adaptee.takeSnapshot.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.ErrorListener;

class TakeSnapshotTask implements Runnable {
	final BrtcAdapter owner;
	final int userId;
	final ErrorListener.SnapshotListener callback;

	TakeSnapshotTask(BrtcAdapter owner, int userId, ErrorListener.SnapshotListener callback) {
		this.owner = owner;
		this.userId = userId;
		this.callback = callback;
	}

	@Override
	public void run() {
		this.owner.adaptee.takeSnapshot(this.userId, this.callback);
	}
}
