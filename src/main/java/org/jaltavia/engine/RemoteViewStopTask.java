/*
 * Stops rendering one remote user's view: it clears the holder's render view, then stops the
 * remote view under the user's string id.
 */
package org.jaltavia.engine;

class RemoteViewStopTask implements Runnable {
    final int viewId;
    final TrtcEngine owner;

    RemoteViewStopTask(TrtcEngine owner, int viewId) {
        this.owner = owner;
        this.viewId = viewId;
    }

    @Override // java.lang.Runnable
    public void run() {
        StreamHolder streamHolder = owner.remoteUsers.get(Integer.valueOf(viewId));
        // An id not in remoteUsers is ignored without a callback, whereas the start tasks report
        // it as an error.
        if (streamHolder == null) {
            return;
        }
        streamHolder.setRenderView(null);
        owner.mediaController.stopRemoteView(owner.intToString(viewId));
    }
}
