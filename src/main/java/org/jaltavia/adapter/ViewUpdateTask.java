/*
 * Runnable that carries an int code and a RenderView, and applies them through
 * owner.adaptee.setRenderViewAt when run.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes.RenderView;

class ViewUpdateTask implements Runnable {

    final BrtcAdapter owner;
    final int code;
    final RenderView view;

    ViewUpdateTask(BrtcAdapter owner_, int code_, RenderView view_) {
        owner = owner_;
        code = code_;
        view = view_;
    }

    @Override
    public void run() {
        owner.adaptee.setRenderViewAt(code, view);
    }
}
