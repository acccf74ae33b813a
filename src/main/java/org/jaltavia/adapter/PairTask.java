package org.jaltavia.adapter;

import org.jaltavia.sdk.ErrorListener;

class PairTask implements Runnable {
	final BrtcAdapter owner;
	final int value;
	final ErrorListener.SnapshotListener callback;

	PairTask(BrtcAdapter owner, int value, ErrorListener.SnapshotListener callback) {
		this.owner = owner;
		this.value = value;
		this.callback = callback;
	}

	@Override
	public void run() {
		this.owner.adaptee.takeSnapshot(this.value, this.callback);
	}
}
