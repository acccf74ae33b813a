/*
 * Resizes a titled window from its scale handle while keeping the width-to-height proportion that
 * setWindowLayoutParams took from a layout. Only horizontal finger movement is read. The vertical
 * change is derived from it through y2x_ratio, and both offsets are clamped together, so the
 * window stops at the parent's right or bottom edge without distorting.
 */
package com.baijiayun.groupclassui.window;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.liveuibase.utils.DisplayUtils;

public abstract class BaseFixedRatioTitledWindow extends BaseTitledWindow {
    /**
     * Height divided by width of the layout passed to setWindowLayoutParams; it stays 0 until that
     * method runs.
     */
    private float y2x_ratio;

    protected BaseFixedRatioTitledWindow(Context context) {
        super(context);
    }

    @Override
    protected void handleScaleTouchEvent(View view, MotionEvent event) {
        int action = event.getAction();
        int currentX = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下坐标
                downX = currentX;

                // 记录按下大小
                ViewGroup.LayoutParams layoutParams = dragScaleRelativeLayout.getLayoutParams();
                downWidth = layoutParams.width;
                downHeight = layoutParams.height;
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ViewGroup vpg = (ViewGroup) view.getParent();
                    measuredParentHeight = vpg.getMeasuredHeight();
                    measuredParentWidth = vpg.getMeasuredWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = currentX - downX;
                // The vertical change follows the horizontal one: with y2x_ratio 0.75, dragging 40
                // px right grows the height by 30 px.
                int offsetY = Math.round((currentX - downX) * y2x_ratio);

                // 校准X，Y偏移，不能超出边界
                if (view.getLeft() + downWidth + offsetX >= measuredParentWidth || view.getTop() + downHeight + offsetY >= measuredParentHeight) {
                    // Takes the smaller of the room to the right and the room below converted back
                    // to a width, so neither edge passes the parent. Example: parent 1000x600,
                    // window at left 500, top 200, size 400x300, ratio 0.75. The room to the right
                    // is 100 and the room below is 100/0.75≈133, so offsetX is 100 and offsetY is
                    // 75.
                    offsetX = Math.min(measuredParentWidth - view.getLeft() - downWidth, Math.round((measuredParentHeight - view.getTop() - downHeight) / y2x_ratio));
                    offsetY = Math.round(offsetX * y2x_ratio);
                }

                // 计算变换之后宽和高。当otherSizeRatio为负数表明是竖屏；当otherSizeRatio为正值时，表明是横屏
                int toHeight, toWidth;
                if (otherSizeRatio > 0) {
                    // 横屏
                    toHeight = Math.max(downHeight + offsetY, minSize);
                    toWidth = Math.max(downWidth + offsetX, (int) (minSize * otherSizeRatio));
                } else {
                    // 竖屏
                    toHeight = Math.max(downHeight + offsetY, (int) (minSize * -otherSizeRatio));
                    toWidth = Math.max(downWidth + offsetX, minSize);
                }

                // 缩放
                scaleTo(toWidth, toHeight);

                // 回调
                if (onWindowRepositionListener != null) {
                    onWindowRepositionListener.OnWindowScale(toWidth, toHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
                scaling = false;
                break;
        }
    }

    public void setWindowLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Landscape layouts get the 100 dp default minimum and others get 150 dp.
        minSize = DisplayUtils.dip2px(context, layoutParams.width > layoutParams.height ? DEFAULT_MIN_SIZE : 150);
        // 假如宽度大于高度，设定宽高比为 宽 / 高 ，否则设定为 - (高 / 宽)。
        otherSizeRatio = layoutParams.width > layoutParams.height ? layoutParams.width / (float) layoutParams.height : -(layoutParams.height / (float) layoutParams.width);
        // Both branches come out as height/width. For example, 400x300 gives otherSizeRatio 1.333
        // and y2x_ratio 0.75, while 300x400 gives -1.333 and 1.333.
        y2x_ratio = otherSizeRatio < 0 ? -otherSizeRatio : 1 / otherSizeRatio;
    }
}
