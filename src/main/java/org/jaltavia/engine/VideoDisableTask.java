/*
 * Turns local video off: it unbinds the local user's render view if a holder exists, marks the
 * user's state off, stops the camera preview, and reports a "videoDisable" event.
 */
package org.jaltavia.engine;

class VideoDisableTask implements Runnable {
    final TrtcEngine owner;

    VideoDisableTask(TrtcEngine owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        StreamHolder streamHolder = this.owner.remoteUsers.get(Integer.valueOf(this.owner.deviceIdentity.getUserId()));
        // The holder stays in remoteUsers with only its view cleared, so VideoEnableTask later
        // reuses it along with its video-muted flag.
        if (streamHolder != null) {
            streamHolder.setRenderView(null);
        }
        this.owner.updateUserState(this.owner.deviceIdentity.getUserId(), false, null, null, null);
        this.owner.mediaController.stopLocalPreview();
        String userId = String.valueOf(this.owner.deviceIdentity.getUserId());
        long startTime = System.currentTimeMillis();
        this.owner.reportEvent("videoDisable", this.owner.buildStreamStatus(userId), startTime, System.currentTimeMillis(), 1);
    }
}
