/*
 * First half of enabling local video: it attaches the view to the owner, then posts
 * VideoEnableTask to the worker handler, and that task reads this task's owner and view.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.VideoViewHolder;

class LocalPreviewTask implements Runnable {
    final TrtcEngine owner;
    final VideoViewHolder view;

    LocalPreviewTask(TrtcEngine owner, VideoViewHolder view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        owner.attachStream(view);
        owner.workerHandler.post(new VideoEnableTask(this));
    }
}
