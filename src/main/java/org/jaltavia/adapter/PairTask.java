package org.jaltavia.adapter;

import org.jaltavia.engine2.ErrorListener;

/**
 * Passes value and the snapshot callback to the adaptee's setListenerPair when run. The adaptee
 * must still be set.
 */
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
		this.owner.adaptee.setListenerPair(this.value, this.callback);
	}
}
