package com.baijiayun.livecore.ppt.photoview;

import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;

/**
 * Set on every page through PPTView.setOnDoubleTapListener.
 */
public interface OnDoubleTapListener {

    /** A text shape was double tapped (to edit it). */
    void onDoubleTapOnShape(Shape shape);

    void onDoubleTapConfirmed();
}
