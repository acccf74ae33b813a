/*
 * Runnable that holds a RenderView and applies it through owner.adaptee.setRenderView when run.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes.RenderView;

class RenderTask implements Runnable {

    final BrtcAdapter owner;
    final RenderView view;

    RenderTask(BrtcAdapter owner_, RenderView view_) {
        owner = owner_;
        view = view_;
    }

    @Override
    public void run() {
        owner.adaptee.setRenderView(view);
    }
}
