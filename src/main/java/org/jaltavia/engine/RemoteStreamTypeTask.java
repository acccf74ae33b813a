/*
 * Deferred command that sets which stream type is received from one remote user, turning the int
 * id into the string user id through intToString before the controller call.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.RtcTypes.StreamView;

class RemoteStreamTypeTask implements Runnable {
    final TrtcEngine owner;
    final int viewId;
    final StreamView streamType;

    RemoteStreamTypeTask(TrtcEngine owner, int viewId, StreamView streamType) {
        this.owner = owner;
        this.viewId = viewId;
        this.streamType = streamType;
    }

    @Override // java.lang.Runnable
    public void run() {
        owner.mediaController.setRemoteStreamType(owner.intToString(viewId), streamType);
    }
}
