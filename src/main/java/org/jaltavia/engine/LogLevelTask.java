/*
 * A Runnable that applies a stored log level through owner.mediaController.setLogLevel; the
 * mediaController field is read when the task runs.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.RtcTypes;

class LogLevelTask implements Runnable {
	final TrtcEngine owner;
	final RtcTypes.LogLevel logLevel;

	LogLevelTask(TrtcEngine owner, RtcTypes.LogLevel logLevel) {
		this.owner = owner;
		this.logLevel = logLevel;
	}

	@Override
	public void run() {
		this.owner.mediaController.setLogLevel(this.logLevel);
	}
}
