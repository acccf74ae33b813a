package org.jaltavia.engine;

/**
 * Passes role unchanged to setPriorRemoteStreamType. No range check is done here.
 */
class SetRoleTask implements Runnable {
	final TrtcEngine owner;
	final int role;

	SetRoleTask(TrtcEngine owner, int role) {
		this.owner = owner;
		this.role = role;
	}

	@Override
	public void run() {
		this.owner.mediaController.setPriorRemoteStreamType(this.role);
	}
}
