package org.jaltavia.engine;

import org.jaltavia.engine2.RtcTypes;

/**
 * Applies the log level to the media controller when run. The controller must still exist.
 */
class SetConfigTask implements Runnable {
	final TrtcEngine owner;
	final RtcTypes.LogLevel logLevel;

	SetConfigTask(TrtcEngine owner, RtcTypes.LogLevel logLevel) {
		this.owner = owner;
		this.logLevel = logLevel;
	}

	@Override
	public void run() {
		this.owner.mediaController.setLogLevel(this.logLevel);
	}
}
