package org.jaltavia.adapter;

/**
 * Applies the captured beauty flag to owner.adaptee when the task runs.
 */
class AudioToggleTask implements Runnable {

    final BrtcAdapter owner;
    final boolean flag;

    AudioToggleTask(BrtcAdapter owner_, boolean flag_) {
        owner = owner_;
        flag = flag_;
    }

    @Override
    public void run() {
        owner.adaptee.setEnableBeauty(flag);
    }
}
