// Stand-in for the imuxuan floatingview library (not served): the floating window's frame, which
// the user drags around the screen.
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {
    private float lastX;
    private float lastY;

    public FloatingMagnetView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            // On release the window stays where it was dropped; the library's view slides to the
            // nearest side edge.
            default:
                return super.onTouchEvent(event);
        }
    }
}
