/*
 * Second half of enabling local video, posted by LocalPreviewTask after attachStream. It marks the
 * local user on, makes sure remoteUsers holds a stream holder keyed by the local user's id, binds
 * the view to that holder, starts the camera preview on the view's delegate, and reports
 * "videoEnable".
 */
package org.jaltavia.engine;

import org.jaltavia.adapter.DelegatingSession;

class VideoEnableTask implements Runnable {
    final LocalPreviewTask holder;

    VideoEnableTask(LocalPreviewTask holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.holder.owner.updateUserState(this.holder.owner.deviceIdentity.getUserId(), true, null, null, null);
        StreamHolder streamHolder = this.holder.owner.remoteUsers.get(Integer.valueOf(this.holder.owner.deviceIdentity.getUserId()));
        // The first enable creates the holder with the id formatted by intToString; later enables
        // reuse the one VideoDisableTask left in place.
        if (streamHolder == null) {
            streamHolder = new StreamHolder(this.holder.owner.intToString(this.holder.owner.deviceIdentity.getUserId()));
            this.holder.owner.remoteUsers.put(Integer.valueOf(this.holder.owner.deviceIdentity.getUserId()), streamHolder);
        }
        // A video mute recorded on the holder is applied before the preview starts, so it carries
        // into the new preview; an unmuted holder triggers no call.
        if (streamHolder.getStreamInfo().isVideoMuted()) {
            this.holder.owner.mediaController.setLocalVideoMuted(true);
        }
        // The view must be a DelegatingSession whose delegate is a TrtcRenderView, or the casts
        // throw.
        DelegatingSession session = (DelegatingSession) this.holder.view;
        streamHolder.setRenderView((TrtcRenderView) session.getDelegate());
        this.holder.owner.mediaController.setLocalPreviewView(session.getDelegate());
        String userId = String.valueOf(this.holder.owner.deviceIdentity.getUserId());
        long startTime = System.currentTimeMillis();
        this.holder.owner.reportEvent("videoEnable", this.holder.owner.buildStreamInfo(userId), startTime, System.currentTimeMillis(), 1);
    }
}
