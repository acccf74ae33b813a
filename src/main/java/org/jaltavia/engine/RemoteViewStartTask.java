/*
 * First half of starting a remote view: it attaches the view to the owner, then posts
 * RemoteViewAttachTask to the worker handler, and that task reads this task's owner, view and
 * viewId.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.VideoViewHolder;

class RemoteViewStartTask implements Runnable {
    final TrtcEngine owner;
    final VideoViewHolder view;
    final int viewId;

    RemoteViewStartTask(TrtcEngine owner, VideoViewHolder view, int viewId) {
        this.owner = owner;
        this.view = view;
        this.viewId = viewId;
    }

    @Override // java.lang.Runnable
    public void run() {
        owner.attachStream(view);
        owner.workerHandler.post(new RemoteViewAttachTask(this));
    }
}
