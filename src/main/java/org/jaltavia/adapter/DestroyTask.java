/*
 * Runnable that destroys the owner's adaptee while holding the owner's lock, then clears the
 * field.
 */
package org.jaltavia.adapter;

class DestroyTask implements Runnable {
	final BrtcAdapter owner;

	DestroyTask(BrtcAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (this.owner.adaptee != null) {
			synchronized (this.owner.lock) {
				this.owner.adaptee.destroy();
				this.owner.adaptee = null;
			}
		}

	}
}
