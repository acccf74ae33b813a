/*
 * Queues one muteAllRemoteAudio call; the flag is fixed at construction, while owner.adaptee is
 * resolved only when run executes.
 */
package org.jaltavia.adapter;

/**
 * Applies the captured flag to owner.adaptee.muteAllRemoteAudio when the task runs.
 */
class MuteAllRemoteAudioTask implements Runnable {

    final BrtcAdapter owner;
    final boolean flag;

    MuteAllRemoteAudioTask(BrtcAdapter owner_, boolean flag_) {
        owner = owner_;
        flag = flag_;
    }

    @Override
    public void run() {
        owner.adaptee.muteAllRemoteAudio(flag);
    }
}
