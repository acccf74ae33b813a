package org.jaltavia.adapter;

/**
 * Calls pauseAdaptee on owner.adaptee once the posted task runs.
 */
class ResumeTask2 implements Runnable {

    final BrtcAdapter owner;

    ResumeTask2(BrtcAdapter owner_) {
        owner = owner_;
    }

    @Override
    public void run() {
        owner.adaptee.pauseAdaptee();
    }
}
