/*
 * Lets the user move this layout by pressing on its anchor child. onInterceptTouchEvent decides at
 * ACTION_DOWN whether a drag begins and takes over the gesture on the first move; onTouchEvent
 * then turns each move into new left and top margins clamped to the parent. The dragging flag and
 * the last raw coordinates carry the gesture from one event to the next, and each new position
 * goes to the listener.
 */
package com.baijiayun.groupclassui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * A RelativeLayout the user drags by one of its children (the anchor) within its parent; another
 * child can be left out of dragging. Where it ends up goes to the listener.
 */
public class DragRelativeLayout extends RelativeLayout {
    private int anchorId = View.NO_ID;
    private int exceptChildId = View.NO_ID;
    private float lastRawX, lastRawY;
    private boolean dragging;
    private OnUpdateLayoutParamsListener onUpdateLayoutParamsListener;

    public DragRelativeLayout(Context context) {
        this(context, null);
    }

    public DragRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drags by the child anchorAbleId; touches on exceptChild are left to it. */
    public void setDragParams(int anchorAbleId, int exceptChild) {
        this.anchorId = anchorAbleId;
        this.exceptChildId = exceptChild;
    }

    public void setOnUpdateLayoutParamsListener(OnUpdateLayoutParamsListener listener) {
        this.onUpdateLayoutParamsListener = listener;
    }

    /**
     * Hit-tests in screen coordinates with the edges included; an unset id or a child that is not
     * found counts as a miss, so without setDragParams no drag ever starts.
     */
    private boolean isOn(int id, MotionEvent ev) {
        View child = id == View.NO_ID ? null : findViewById(id);
        if (child == null) {
            return false;
        }
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        return ev.getRawX() >= location[0] && ev.getRawX() <= location[0] + child.getWidth()
                && ev.getRawY() >= location[1] && ev.getRawY() <= location[1] + child.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch on both the anchor and the excepted child does not start a drag.
            dragging = isOn(anchorId, ev) && !isOn(exceptChildId, ev);
            lastRawX = ev.getRawX();
            lastRawY = ev.getRawY();
        }
        // The DOWN itself is never intercepted, so children still get their taps; only a move
        // during a drag is taken over.
        return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || !(getLayoutParams() instanceof MarginLayoutParams) || !(getParent() instanceof ViewGroup)) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            ViewGroup parent = (ViewGroup) getParent();
            MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
            // The shift is measured from the previous event, which is why the last raw coordinates
            // are updated after every move.
            int left = (int) (getLeft() + ev.getRawX() - lastRawX);
            int top = (int) (getTop() + ev.getRawY() - lastRawY);
            // Clamping keeps the layout inside its parent: parent width 1000, own width 300, and
            // left 650 moved by 100 gives 750, clamped to 700; a parent narrower than the layout
            // gives 0.
            params.leftMargin = Math.max(0, Math.min(left, parent.getWidth() - getWidth()));
            params.topMargin = Math.max(0, Math.min(top, parent.getHeight() - getHeight()));
            // Cleared so only the left and top margins place the layout; for a FrameLayout parent
            // the gravity is also set to top-start so those margins count from its top-left
            // corner.
            params.rightMargin = 0;
            if (params instanceof android.widget.FrameLayout.LayoutParams) {
                ((android.widget.FrameLayout.LayoutParams) params).gravity = android.view.Gravity.TOP | android.view.Gravity.START;
            }
            setLayoutParams(params);
            lastRawX = ev.getRawX();
            lastRawY = ev.getRawY();
            if (onUpdateLayoutParamsListener != null) {
                onUpdateLayoutParamsListener.onUpdateLayoutParams(params);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Up or cancel ends the drag; every event during a drag is consumed.
            dragging = false;
        }
        return true;
    }

    public interface OnUpdateLayoutParamsListener {
        void onUpdateLayoutParams(ViewGroup.LayoutParams layoutParams);
    }
}
