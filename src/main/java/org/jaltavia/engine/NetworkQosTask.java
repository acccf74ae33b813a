/*
 * The task stores a NetworkQosParam and on run passes that same object to the owner's
 * mediaController.setNetworkQos, so its field values at run time are the ones applied.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.RtcTypes;

class NetworkQosTask implements Runnable {
	final TrtcEngine owner;
	final RtcTypes.NetworkQosParam qosParam;

	NetworkQosTask(TrtcEngine owner, RtcTypes.NetworkQosParam qosParam) {
		this.owner = owner;
		this.qosParam = qosParam;
	}

	@Override
	public void run() {
		this.owner.mediaController.setNetworkQos(this.qosParam);
	}
}
