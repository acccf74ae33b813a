/*
 * Deferred command that sets the render mode for one remote user's view, turning the int id into
 * the string user id through the owner's intToString.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.RtcTypes.RenderView;

class RemoteFillModeTask implements Runnable {
    final TrtcEngine owner;
    final int viewId;
    final RenderView mode;

    RemoteFillModeTask(TrtcEngine owner, int viewId, RenderView mode) {
        this.owner = owner;
        this.viewId = viewId;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public void run() {
        owner.mediaController.setRemoteFillMode(owner.intToString(viewId), mode);
    }
}
