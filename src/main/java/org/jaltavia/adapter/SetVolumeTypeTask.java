/*
 * A Runnable that passes a stored system volume type to owner.adaptee.setVolumeType; the adaptee
 * field is read when the task runs, not when it is built.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes;

class SetVolumeTypeTask implements Runnable {
	final BrtcAdapter owner;
	final RtcTypes.SystemVolumeType volumeType;

	SetVolumeTypeTask(BrtcAdapter owner, RtcTypes.SystemVolumeType volumeType) {
		this.owner = owner;
		this.volumeType = volumeType;
	}

	@Override
	public void run() {
		this.owner.adaptee.setVolumeType(this.volumeType);
	}
}
