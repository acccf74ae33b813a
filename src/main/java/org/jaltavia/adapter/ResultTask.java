package org.jaltavia.adapter;

import org.jaltavia.sdk.BrtcDef;

class ResultTask implements Runnable {
	final BrtcAdapter owner;
	final BrtcDef.NetworkQosParam qosParam;

	ResultTask(BrtcAdapter owner, BrtcDef.NetworkQosParam qosParam) {
		this.owner = owner;
		this.qosParam = qosParam;
	}

	@Override
	public void run() {
		this.owner.adaptee.setNetworkConfig(this.qosParam);
	}
}
