/*
 * Relays a container resize to the render view: TrtcRenderView.updateLayout() runs only when the
 * width or height changes.
 */
package org.jaltavia.engine;

import android.view.View;

/**
 * Lays the render surface out again whenever its container changes size.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
    final TrtcRenderView renderView;

    LayoutChangeListener(TrtcRenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A pure move does not trigger a relayout: left 0→10 with right 100→110 keeps the width at
        // 100, and nothing is called.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            renderView.updateLayout();
        }
    }
}
