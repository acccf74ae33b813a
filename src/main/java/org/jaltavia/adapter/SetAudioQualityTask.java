/*
 * Keeps the AudioQualityConfig reference without copying it, so any change to that object before
 * run is what setAudioQuality receives.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.model.param.AudioQualityConfig;

/**
 * Applies an audio quality config to owner.adaptee when the posted task runs.
 */
class SetAudioQualityTask implements Runnable {

    final BrtcAdapter owner;
    final AudioQualityConfig status;

    SetAudioQualityTask(BrtcAdapter owner_, AudioQualityConfig status_) {
        owner = owner_;
        status = status_;
    }

    @Override
    public void run() {
        owner.adaptee.setAudioQuality(status);
    }
}
