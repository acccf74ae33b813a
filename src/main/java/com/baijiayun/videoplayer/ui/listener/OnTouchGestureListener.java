package com.baijiayun.videoplayer.ui.listener;

import android.view.MotionEvent;

/**
 * The touch gestures on the player that the component container hands to its components.
 */
public interface OnTouchGestureListener {

    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    /**
     * As with GestureDetector, the distances are since the previous call, not between e1 and e2.
     */
    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onEndGesture();
}
