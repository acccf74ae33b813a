/*
 * Draws grid gaps for a RecyclerView. getItemOffsets reserves a bottom gap for the first few
 * positions and a right gap for every position divisible by spanSize. onDraw strokes lines of the
 * same width, centred in those gaps, using the same position tests.
 */
package com.baijiayun.weilin.module_main.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.utils.DensityUtil;

/*
* Discovery列表分割线
* */
public class DiscoveryDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerWidth;
    private int spanSize;
    private Rect mBounds = new Rect();
    private int dividerColor;

    private final Paint mPaint;

    /**
     * dividerWidth is given in dp and converted to pixels once. The stroke width equals it, so
     * each drawn line fills its gap.
     */
    public DiscoveryDividerDecoration(int dividerWidth, int spanSize) {
        this.dividerWidth = DensityUtil.dp2px(dividerWidth);
        this.spanSize = spanSize;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(this.dividerWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.bottom = 0;
        outRect.top = 0;
        int position = parent.getChildLayoutPosition(view);
        // With spanSize 2, (2/2)*2+1 = 3, so positions 0 to 3 get a bottom gap. Integer division
        // makes spanSize 3 give 3 as well.
        if (position <= (spanSize / 2) * 2 + 1) {
            outRect.bottom = dividerWidth;
        } else {
            outRect.bottom = 0;
        }
        // With spanSize 2, positions 0, 2 and 4 get a right gap. A spanSize of zero throws
        // ArithmeticException here.
        if (position % spanSize == 0) {
            outRect.right = dividerWidth;
        } else {
            outRect.right = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(null == parent.getLayoutManager()) {
            return;
        }
        // Zero is the field's default, so nothing is drawn until setDividerColor supplies a
        // non-zero color.
        if(dividerColor == 0) {
            return;
        }

        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // These bounds include the getItemOffsets gaps, and adding the translation keeps the
            // lines on animating children.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            final int childY = Math.round(child.getTranslationY());
            final int bottom = mBounds.bottom + childY;
            final int top = mBounds.top + childY;
            final int childX = Math.round(child.getTranslationX());
            final int left = mBounds.left + childX;
            final int right = mBounds.right + childX;

            // This uses the same layout position as the offsets, so the lines land on the gaps.
            final int position = parent.getChildLayoutPosition(child);
            if (position <= (spanSize / 2) * 2 + 1) {
                // Subtracting half the width centres the stroke inside the reserved bottom gap.
                c.drawLine(left, bottom - dividerWidth / 2, right, bottom - dividerWidth / 2, mPaint);
            }
            if (position % spanSize == 0) {
                c.drawLine(right - dividerWidth / 2, top, right - dividerWidth / 2, bottom, mPaint);
            }
        }
        c.restore();
    }


    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public DiscoveryDividerDecoration setDividerColor(@ColorInt int color) {
        this.dividerColor = color;
        mPaint.setColor(color);
        return this;
    }
}
