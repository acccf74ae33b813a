/*
 * Intercepts a touch gesture at its down event when the touch lands in the bottom-right scale
 * corner or in the top drag band, so the rest of that gesture goes to this layout instead of its
 * children. onInterceptTouchEvent combines both region checks with the normal RelativeLayout
 * result and a force-off switch. Callers size the drag band with setDragThreshold and can turn off
 * the corner check with setCanScaleOrDrag.
 */
package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.baijiayun.liveuibase.utils.DisplayUtils;

/**
 * 当点击范围在缩放阈值的范围内时，该布局只能看到拖动与缩放这一个动作了，失去点击动作
 */
public class DragScaleRelativeLayout extends RelativeLayout {

    private int dragThresholdY;//拖拽的阈值，被当作是可以拖动的Y范围位置
    private int dragThresholdXExcludeRight;//拖拽的阈值，被当作是可以拖动的X范围位置,该范围为拖拽控件宽度减去右侧的阈值位置
    /**
     * Static, so every instance shares it, and each construction recomputes it from the current
     * context's density.
     */
    private static int threshold;//缩放的阈值，被当作是可以缩放的范围

    private boolean canScaleOrDrag = true;//可以缩放或者拖拽
    private boolean forceNotConsume = false;

    public DragScaleRelativeLayout(Context context) {
        this(context, null);
    }

    public DragScaleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DragScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        threshold = DisplayUtils.dip2px(getContext(), 24);
        // With 0 the drag band is empty for touches inside the view until setDragThreshold widens
        // it.
        dragThresholdY = 0;
    }

    private boolean isDownActionInDragThreshold(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            float pX = e.getX();
            float pY = e.getY();
            // Example: width 300, right exclusion 60, Y threshold 40: a down at (200, 20) is in
            // the band, but one at (250, 20) is not, since 250 is not below 240.
            return pY < dragThresholdY && pX < (getWidth() - dragThresholdXExcludeRight);
        }
        return false;
    }

    public boolean isDownActionInScaleThreshold(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            int pX = ((int) e.getX());
            int pY = ((int) e.getY());
            // If threshold comes to 48 px on a 300 by 200 view, a down at (260, 160) leaves 40 px
            // to each edge, so it counts as the scale corner.
            return getWidth() - pX < threshold &&
                    getHeight() - pY < threshold;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can pass the two region checks. canScaleOrDrag gates the corner check
        // alone, so the drag band still intercepts when scaling is off.
        boolean flag = (canScaleOrDrag && isDownActionInScaleThreshold(ev))
                || isDownActionInDragThreshold(ev)
                || super.onInterceptTouchEvent(ev);
        // forceNotConsume wins over everything, including the superclass result.
        return !forceNotConsume && flag;
    }

    public void setCanScaleOrDrag(boolean canScaleOrDrag) {
        this.canScaleOrDrag = canScaleOrDrag;
    }

    public void setDragThreshold(int dragThresholdY) {
        setDragThreshold(0, dragThresholdY);
    }

    public void setDragThreshold(int dragThresholdXExcludeRight, int dragThresholdY) {
        this.dragThresholdY = dragThresholdY;
        this.dragThresholdXExcludeRight = dragThresholdXExcludeRight;
    }

    public void setForceNotConsume(boolean forceNotConsume) {
        this.forceNotConsume = forceNotConsume;
    }
}
