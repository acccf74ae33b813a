/*
 * Applies a local video profile: it stores the profile as the owner's localStream, passes it to
 * the encoder settings, and reports "setVideoProfile" with the profile's width and height.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.model.param.OptionsInfo;

class VideoProfileTask implements Runnable {
    final TrtcEngine owner;
    final OptionsInfo profile;

    VideoProfileTask(TrtcEngine owner, OptionsInfo profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.localStream = profile;
        this.owner.mediaController.setVideoEncParam(profile);
        // The profile and its resolution must be non-null here; width and height are read only for
        // the event.
        int width = profile.resolution.width;
        int height = profile.resolution.height;
        long startTime = System.currentTimeMillis();
        this.owner.reportEvent("setVideoProfile", this.owner.buildSizeJson(width, height), startTime, System.currentTimeMillis(), 1);
    }
}
