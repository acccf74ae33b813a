package org.jaltavia.engine;

import org.jaltavia.sdk.BrtcDef;

class SetConfigTask implements Runnable {
	final TrtcEngine owner;
	final BrtcDef.LogLevel logLevel;

	SetConfigTask(TrtcEngine owner, BrtcDef.LogLevel logLevel) {
		this.owner = owner;
		this.logLevel = logLevel;
	}

	@Override
	public void run() {
		this.owner.mediaController.setLogLevel(this.logLevel);
	}
}
