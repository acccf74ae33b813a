/*
 * A Runnable that holds the owner and an int stream type, and passes the type to
 * owner.adaptee.setPriorRemoteStreamType when it runs.
 */
package org.jaltavia.adapter;

class SetPriorRemoteStreamTypeTask implements Runnable {
	final BrtcAdapter owner;
	final int streamType;

	SetPriorRemoteStreamTypeTask(BrtcAdapter owner, int streamType) {
		this.owner = owner;
		this.streamType = streamType;
	}

	@Override
	public void run() {
		this.owner.adaptee.setPriorRemoteStreamType(this.streamType);
	}
}
