/*
 * This is the counterpart of StartLocalPreviewTask: it stores only the owner and calls
 * adaptee.stopLocalPreview, reading adaptee when it runs.
 */
package org.jaltavia.adapter;

/**
 * Calls stopLocalPreview on owner.adaptee once the posted task runs.
 */
class StopLocalPreviewTask implements Runnable {

    final BrtcAdapter owner;

    StopLocalPreviewTask(BrtcAdapter owner_) {
        owner = owner_;
    }

    @Override
    public void run() {
        owner.adaptee.stopLocalPreview();
    }
}
