/*
 * Queues a setNetworkQos call on owner.adaptee, keeping the NetworkQosParam reference captured at
 * construction until run.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes;

class SetNetworkQosTask implements Runnable {
	final BrtcAdapter owner;
	final RtcTypes.NetworkQosParam qosParam;

	SetNetworkQosTask(BrtcAdapter owner, RtcTypes.NetworkQosParam qosParam) {
		this.owner = owner;
		this.qosParam = qosParam;
	}

	@Override
	public void run() {
		this.owner.adaptee.setNetworkQos(this.qosParam);
	}
}
