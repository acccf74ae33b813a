package org.jaltavia.adapter;

/**
 * Applies the captured flag to owner.adaptee.setVideoMirror when the task runs.
 */
class ToggleStateTask implements Runnable {

    final BrtcAdapter owner;
    final boolean flag;

    ToggleStateTask(BrtcAdapter owner_, boolean flag_) {
        owner = owner_;
        flag = flag_;
    }

    @Override
    public void run() {
        owner.adaptee.setVideoMirror(flag);
    }
}
