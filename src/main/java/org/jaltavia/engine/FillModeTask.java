/*
 * Deferred command that, when run, applies the render mode captured at construction to the owner's
 * local view through the media controller.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.RtcTypes.RenderView;

class FillModeTask implements Runnable {
    final RenderView mode;
    final TrtcEngine owner;

    FillModeTask(TrtcEngine owner, RenderView mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public void run() {
        owner.mediaController.setLocalFillMode(mode);
    }
}
