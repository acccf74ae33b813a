/*
 * Decorates a RecyclerView list with a vertical line down the left side, an optional marker
 * drawable beside each item, and a horizontal separator under every item but the last.
 * getItemOffsets reserves 1dp under each item. onDraw paints the left line first, then clips to
 * the padding and draws each item's marker and separator. Both paints start red; setLineColor sets
 * the separator color and setDecoraColor the left line color.
 */
package com.baijiayun.weilin.module_main.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.util.DensityUtil;

public class MyLearnItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Scratch rectangle reused for each child's decorated bounds and overwritten on every lookup.
     */
    private Rect mBounds = new Rect();
    private Paint mMainPaint;
    private Paint mDecoraPaint;
    private Drawable mDecorationDrawable;

    public MyLearnItemDecoration() {
        initPaint();
    }

    private void initPaint() {
        // 线条
        mMainPaint = new Paint();
        mMainPaint.setAntiAlias(true);
        mMainPaint.setStyle(Paint.Style.STROKE);
        mMainPaint.setStrokeWidth(DensityUtil.dp2pxStatic(1));
        mMainPaint.setColor(Color.RED);
        // 线框
        mDecoraPaint = new Paint();
        mDecoraPaint.setAntiAlias(true);
        mDecoraPaint.setStyle(Paint.Style.STROKE);
        mDecoraPaint.setStrokeWidth(DensityUtil.dp2pxStatic(1));
        mDecoraPaint.setColor(Color.RED);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves 1dp of bottom space per item, matching the separator's stroke width.
        outRect.set(0, 0, 0, DensityUtil.dp2pxStatic(1));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childSize = parent.getChildCount();
        if (childSize == 0) {
            return;
        }

        // 绘制线框
        drawLine(c, parent, childSize);

        c.save();

        if (parent.getClipToPadding()) {
            c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom());
        }

        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Translation is added so markers and separators follow items while they animate.
            int translateY = Math.round(child.getTranslationY());

            if (null != mDecorationDrawable) {// 绘制线段
                // Centers an 11dp-tall marker: at density 3, a 60px-high item gives offset (60 -
                // 33) / 2 = 13, so the drawable spans top+13 to bottom-13, which is 34px high.
                int offset = (mBounds.height() - DensityUtil.dp2pxStatic(11)) / 2;
                mDecorationDrawable.setBounds(DensityUtil.dp2pxStatic(7), mBounds.top + translateY + offset,
                        DensityUtil.dp2pxStatic(18), mBounds.bottom + translateY - offset);
                mDecorationDrawable.draw(c);
            }

            //绘制分隔线
            if (i != childSize - 1) {
                int bottom = mBounds.bottom + translateY;
                // Drawn 1dp above the item's bottom edge, from 25dp in to the full parent width.
                c.drawLine(DensityUtil.dp2pxStatic(25), bottom - DensityUtil.dp2pxStatic(1),
                        parent.getWidth(), bottom - DensityUtil.dp2pxStatic(1), mMainPaint);
            }
        }
        c.restore();
    }


    private void drawLine(Canvas c, RecyclerView parent, int childSize) {
        int start = parent.getPaddingLeft() + DensityUtil.dp2pxStatic(12);
        View lastChild = parent.getChildAt(childSize - 1);
        parent.getDecoratedBoundsWithMargins(lastChild, mBounds);
        // Runs at paddingLeft plus 12dp, from 7dp below the list top to 9dp above the last visible
        // child's bottom.
        c.drawLine(start, DensityUtil.dp2pxStatic(7), start, mBounds.bottom - DensityUtil.dp2pxStatic(9),//所有线条左边的相同
                mDecoraPaint);

        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            drawDividerLine(c, parent, child);
        }
    }

    private void drawDividerLine(Canvas c, RecyclerView parent, final View child) {
    }


    public void setDecorationDrawable(Drawable drawable) {
        mDecorationDrawable = drawable;
    }

    public void setLineColor(@ColorInt int color) {
        mMainPaint.setColor(color);
    }

    public void setDecoraColor(@ColorInt int color) {
        mDecoraPaint.setColor(color);
    }
}
