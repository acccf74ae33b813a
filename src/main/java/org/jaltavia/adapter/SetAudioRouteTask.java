/*
 * Queues a setAudioRoute call on owner.adaptee, with the AudioMode captured at construction and
 * passed through unchanged.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes;

class SetAudioRouteTask implements Runnable {
	final BrtcAdapter owner;
	final RtcTypes.AudioMode route;

	SetAudioRouteTask(BrtcAdapter owner, RtcTypes.AudioMode route) {
		this.owner = owner;
		this.route = route;
	}

	@Override
	public void run() {
		this.owner.adaptee.setAudioRoute(this.route);
	}
}
