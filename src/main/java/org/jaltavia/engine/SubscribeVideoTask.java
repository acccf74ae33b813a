/*
 * Mutes or unmutes video from every remote user, updates each holder's video flag, and reports one
 * subscribe or unsubscribe event for each user other than the local one.
 */
package org.jaltavia.engine;

import java.util.Map;

/**
 * This mirrors the audio task for video. The screenSharing field, which the mute of one remote
 * user's video reads, is set to the mute value.
 */
class SubscribeVideoTask implements Runnable {
    final TrtcEngine owner;
    final boolean mute;

    SubscribeVideoTask(TrtcEngine owner, boolean mute) {
        this.owner = owner;
        this.mute = mute;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.screenSharing = mute;
        this.owner.mediaController.setAllRemoteVideoMuted(mute);
        for (Map.Entry<Integer, StreamHolder> entry : this.owner.remoteUsers.entrySet()) {
            entry.getValue().getStreamInfo().setVideoMuted(mute);
            String userId = entry.getValue().getStreamInfo().getUserId();
            // The comparison is against the local id formatted by intToString, so the local holder
            // gets its flag updated but no event.
            if (!userId.equals(this.owner.intToString(this.owner.deviceIdentity.getUserId()))) {
                String state = this.owner.buildMediaStateJson(false, mute, userId);
                long startTime = System.currentTimeMillis();
                String extras = this.owner.buildStreamState(userId);
                // With mute=true the event is "unsubscribe" carrying buildStreamState(id); with
                // mute=false it is "subscribe" carrying buildMediaStateJson(false, false, id),
                // with the audio argument fixed at false.
                String event = mute ? "unsubscribe" : "subscribe";
                if (!mute) {
                    extras = state;
                }
                this.owner.reportEvent(event, extras, startTime, System.currentTimeMillis(), 1);
            } else {
                continue;
            }
        }
    }
}
