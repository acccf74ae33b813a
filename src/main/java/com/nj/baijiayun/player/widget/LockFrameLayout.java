package com.nj.baijiayun.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The screen lock's layer: while locked it takes every touch (so the controls and gestures below
 * get none); unlocked, touches pass through it.
 */
public class LockFrameLayout extends FrameLayout {
    private boolean locked;

    public LockFrameLayout(Context context) {
        super(context);
    }

    public LockFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When unlocked this always returns false, so touches fall through to views below. When
        // locked, the result is whatever FrameLayout's own handling reports.
        return locked && super.onTouchEvent(event);
    }
}
