/*
 * Runnable that applies the stored mute flag through owner.adaptee.muteLocalAudio when run.
 */
package org.jaltavia.adapter;

class MuteTask implements Runnable {

    final BrtcAdapter owner;
    final boolean muted;

    MuteTask(BrtcAdapter owner_, boolean muted_) {
        owner = owner_;
        muted = muted_;
    }

    @Override
    public void run() {
        owner.adaptee.muteLocalAudio(muted);
    }
}
