/*
 * Second half of starting a remote view, posted by RemoteViewStartTask after attachStream: it
 * binds the view's delegate to the user's stream holder and starts remote rendering for that user.
 */
package org.jaltavia.engine;

import org.jaltavia.adapter.DelegatingSession;

class RemoteViewAttachTask implements Runnable {
    final RemoteViewStartTask holder;

    RemoteViewAttachTask(RemoteViewStartTask holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public void run() {
        StreamHolder streamHolder = this.holder.owner.remoteUsers.get(Integer.valueOf(this.holder.viewId));
        // A user not in remoteUsers is reported as onError(-1) on the owner's callback, and
        // nothing is started.
        if (streamHolder == null) {
            this.holder.owner.callback.onError(-1);
            return;
        }
        // The view must be a DelegatingSession whose delegate is a TrtcRenderView, or the casts
        // throw.
        DelegatingSession session = (DelegatingSession) this.holder.view;
        streamHolder.setRenderView((TrtcRenderView) session.getDelegate());
        this.holder.owner.mediaController.startRemoteView(this.holder.owner.intToString(this.holder.viewId), session.getDelegate());
    }
}
