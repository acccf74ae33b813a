/*
 * Binds a remote user's stream holder to a view and starts rendering it in one step. The requested
 * stream type is set before the remote view starts. Unlike RemoteViewStartTask, it does not call
 * attachStream and posts no second task.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.VideoViewHolder;
import org.jaltavia.adapter.DelegatingSession;
import org.jaltavia.engine2.RtcTypes.StreamView;

class RemoteViewSetupTask implements Runnable {
    final int viewId;
    final VideoViewHolder view;
    final StreamView streamType;
    final TrtcEngine owner;

    RemoteViewSetupTask(TrtcEngine owner, int viewId, VideoViewHolder view, StreamView streamView) {
        this.owner = owner;
        this.viewId = viewId;
        this.view = view;
        this.streamType = streamView;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The string id is computed once and used for both controller calls, so both address the
        // same user.
        String streamId = owner.intToString(viewId);
        StreamHolder streamHolder = owner.remoteUsers.get(Integer.valueOf(viewId));
        // An unknown user gets onError(-1) on the owner's callback, and neither the stream type
        // nor the view is touched.
        if (streamHolder == null) {
            owner.callback.onError(-1);
            return;
        }
        // The view must be a DelegatingSession whose delegate is a TrtcRenderView, or the casts
        // throw.
        DelegatingSession session = (DelegatingSession) view;
        streamHolder.setRenderView((TrtcRenderView) session.getDelegate());
        owner.mediaController.setRemoteStreamType(streamId, streamType);
        owner.mediaController.startRemoteView(streamId, session.getDelegate());
    }
}
