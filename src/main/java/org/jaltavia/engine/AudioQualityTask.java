/*
 * Deferred command: it holds an audio quality config from construction and, when run, passes it
 * unchanged to the owner's media controller through setAudioQuality.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.model.param.AudioQualityConfig;

class AudioQualityTask implements Runnable {
    final TrtcEngine owner;
    final AudioQualityConfig quality;

    AudioQualityTask(TrtcEngine owner, AudioQualityConfig quality) {
        this.owner = owner;
        this.quality = quality;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.mediaController.setAudioQuality(quality);
    }
}
