/*
 * Queues one setLocalMirror call; the flag is fixed at construction, while owner.adaptee is looked
 * up only when run executes.
 */
package org.jaltavia.adapter;

/**
 * Applies the captured mirror flag to owner.adaptee when the task runs.
 */
class SetLocalMirrorTask implements Runnable {

    final BrtcAdapter owner;
    final boolean flag;

    SetLocalMirrorTask(BrtcAdapter owner_, boolean flag_) {
        owner = owner_;
        flag = flag_;
    }

    @Override
    public void run() {
        owner.adaptee.setLocalMirror(flag);
    }
}
