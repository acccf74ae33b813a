package org.jaltavia.engine;

import org.jaltavia.sdk.BrtcDef;

class SetRoomTask implements Runnable {
	final TrtcEngine owner;
	final BrtcDef.NetworkQosParam qosParam;

	SetRoomTask(TrtcEngine owner, BrtcDef.NetworkQosParam qosParam) {
		this.owner = owner;
		this.qosParam = qosParam;
	}

	@Override
	public void run() {
		this.owner.mediaController.setNetworkConfig(this.qosParam);
	}
}
