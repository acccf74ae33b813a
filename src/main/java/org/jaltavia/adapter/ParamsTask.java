package org.jaltavia.adapter;

import org.jaltavia.sdk.BrtcDef;

class ParamsTask implements Runnable {
	final BrtcAdapter owner;
	final BrtcDef.SystemVolumeType volumeType;

	ParamsTask(BrtcAdapter owner, BrtcDef.SystemVolumeType volumeType) {
		this.owner = owner;
		this.volumeType = volumeType;
	}

	@Override
	public void run() {
		this.owner.adaptee.setBeautyConfig(this.volumeType);
	}
}
