/*
 * Lets the user drag this layout inside its parent by changing its translation, while short
 * touches still reach the children. onInterceptTouchEvent watches each gesture and takes it over
 * once the finger passes the touch slop. From then on onTouchEvent sets the translation to where
 * the gesture started plus the finger's offset, and moveTo clamps it to the parent. Both handlers
 * share the down position and the start translation, and each ACTION_DOWN resets them.
 */
package com.baijiayun.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A LinearLayout the user can drag within its parent (the pen menu of the courseware panel).
 * A move shorter than the touch slop stays a click of the child under the finger.
 */
public class DragLayout extends LinearLayout {
    /**
     * Scaled for screen density; the finger must move more than this many pixels before a gesture
     * counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Once a gesture passes the slop this stays true, so onInterceptTouchEvent keeps returning
     * true and the children lose the rest of the gesture.
     */
    private boolean dragging;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own coordinates shift as its
                // translation changes during the drag.
                downX = ev.getRawX();
                downY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Straight-line distance: a move of 3 px across and 4 px down is 5 px, which stays
                // a click with a slop of 8.
                if (Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                // Returning true for a down that no child took keeps the following moves coming
                // here, so a drag can also start on empty space.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is taken from the gesture start, not the last event. With a start
                // translation of 10 and the finger 30 px further on, the translation becomes 40
                // before clamping.
                moveTo(startTranslationX + ev.getRawX() - downX, startTranslationY + ev.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Keeps the layout inside its parent. */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Allowed range is -getLeft to parent width minus getRight. With left 100, right 300
            // and a parent 400 wide, that is -100 to 100.
            translationX = clamp(translationX, -getLeft(), parent.getWidth() - getRight());
            translationY = clamp(translationY, -getTop(), parent.getHeight() - getBottom());
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    private static float clamp(float value, float min, float max) {
        // If the layout is larger than its parent, max is below min and the value passes through
        // unclamped.
        return max < min ? value : Math.max(min, Math.min(max, value));
    }
}
