/*
 * Mutes or unmutes audio from every remote user at once, keeps each stream holder's audio flag in
 * step, and reports one subscribe or unsubscribe event for each user other than the local one.
 */
package org.jaltavia.engine;

import java.util.Map;

class SubscribeAudioTask implements Runnable {
    final TrtcEngine owner;
    final boolean mute;

    SubscribeAudioTask(TrtcEngine owner, boolean mute) {
        this.owner = owner;
        this.mute = mute;
    }

    @Override // java.lang.Runnable
    public void run() {
        // cameraOn, which one remote user's audio mute reads, is set to the same value as mute.
        this.owner.cameraOn = mute;
        this.owner.mediaController.setAllRemoteAudioMuted(mute);
        for (Map.Entry<Integer, StreamHolder> entry : this.owner.remoteUsers.entrySet()) {
            // Every entry's flag is updated, including the local user's own holder that
            // VideoEnableTask puts into remoteUsers; only the event below skips that holder.
            entry.getValue().getStreamInfo().setAudioMuted(mute);
            String userIdStr = entry.getValue().getStreamInfo().getUserId();
            if (!userIdStr.equals(this.owner.intToString(this.owner.deviceIdentity.getUserId()))) {
                String state = this.owner.buildMediaStateJson(mute, false, userIdStr);
                long startTime = System.currentTimeMillis();
                String extras = this.owner.buildStreamState(userIdStr);
                // Example: mute=false gives "subscribe" carrying buildMediaStateJson(false, false,
                // id), and mute=true gives "unsubscribe" carrying buildStreamState(id). Both
                // strings are built either way.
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
