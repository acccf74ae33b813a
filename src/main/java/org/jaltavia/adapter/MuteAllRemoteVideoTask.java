/*
 * Queues one muteAllRemoteVideo call; the flag is captured at construction and owner.adaptee is
 * looked up only when run executes.
 */
package org.jaltavia.adapter;

/**
 * Applies the captured enabled flag to owner.adaptee when the posted task runs.
 */
class MuteAllRemoteVideoTask implements Runnable {

    final BrtcAdapter owner;
    final boolean enabled;

    MuteAllRemoteVideoTask(BrtcAdapter owner_, boolean enabled_) {
        owner = owner_;
        enabled = enabled_;
    }

    @Override
    public void run() {
        owner.adaptee.muteAllRemoteVideo(enabled);
    }
}
