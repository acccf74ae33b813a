package org.jaltavia.engine;

import org.jaltavia.adapter.DelegatingSession;

/**
 * Runs after LocalPreviewTask has attached the view, and binds the local preview to that view.
 */
class VideoEnableTask implements Runnable {
    final LocalPreviewTask holder;

    VideoEnableTask(LocalPreviewTask holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public void run() {
        TrtcEngine trtcEngine = this.holder.owner;
        trtcEngine.updateUserState(trtcEngine.localUser.getIntId(), true, null, null, null);
        StreamHolder streamHolder = this.holder.owner.remoteUsers.get(Integer.valueOf(this.holder.owner.localUser.getIntId()));
        // Creates the local user's stream holder on first enable so the render view has somewhere
        // to live.
        if (streamHolder == null) {
            TrtcEngine trtcEngine2 = this.holder.owner;
            streamHolder = new StreamHolder(trtcEngine2.getStreamId(trtcEngine2.localUser.getIntId()));
            this.holder.owner.remoteUsers.put(Integer.valueOf(this.holder.owner.localUser.getIntId()), streamHolder);
        }
        // Reapplies an earlier video mute so that starting the preview does not unmute the local
        // video.
        if (streamHolder.getStreamInfo().isVideoMuted()) {
            this.holder.owner.mediaController.setLocalVideoMuted(true);
        }
        DelegatingSession session = (DelegatingSession) this.holder.view;
        streamHolder.setRenderView((TrtcVideoView) session.getAudioPreferredSize());
        this.holder.owner.mediaController.setLocalPreviewView(session.getAudioPreferredSize());
        String holderStr = String.valueOf(this.holder.owner.localUser.getIntId());
        long nanos = System.currentTimeMillis();
        this.holder.owner.reportEvent("videoEnable", this.holder.owner.buildVideoEnableArgs(holderStr), nanos, System.currentTimeMillis(), 1);
    }
}
