/*
 * Reserves space for a line after rows of a RecyclerView and paints it there: getItemOffsets adds
 * lineWidth below each row in a vertical list or to its right otherwise, and onDraw fills that gap
 * with the paint's colour. hasLine decides for both calls whether a row gets a line, so the
 * reserved space and the drawing always match. The setters return this for chaining; width changes
 * take effect on the next layout, colour and padding on the next draw.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.R;
import com.baijiayun.basic.utils.DensityUtil;

/**
 * A line between the rows of a list: below each row of a vertical list, right of each item of a
 * horizontal one; after the last row too when drawLastLine. The line may be inset by a padding.
 */
public class CommonLineDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean drawLastLine;
    private final Paint paint = new Paint();
    private int lineWidth = 1;
    /**
     * Insets of the line in pixels; only left and right apply to a vertical list, only top and
     * bottom to a horizontal one.
     */
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public CommonLineDividerDecoration(Context context, int orientation) {
        this(context, orientation, false);
    }

    public CommonLineDividerDecoration(Context context, int orientation, boolean drawLastLine) {
        this.orientation = orientation;
        this.drawLastLine = drawLastLine;
        paint.setColor(ContextCompat.getColor(context, R.color.common_line_color));
    }

    public CommonLineDividerDecoration setLineWidthPx(int px) {
        lineWidth = px;
        return this;
    }

    public CommonLineDividerDecoration setLineWidthDp(float dp) {
        return setLineWidthPx(DensityUtil.dp2px(dp));
    }

    public CommonLineDividerDecoration setLineColor(int color) {
        paint.setColor(color);
        return this;
    }

    public CommonLineDividerDecoration setLinePaddingPx(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        return this;
    }

    /**
     * Each side is converted with the system density, e.g. 16dp at density 3 gives (int)(48 + 0.5)
     * = 48px.
     */
    public CommonLineDividerDecoration setLinePaddingDp(int left, int top, int right, int bottom) {
        return setLinePaddingPx(DensityUtil.dp2px(left), DensityUtil.dp2px(top), DensityUtil.dp2px(right), DensityUtil.dp2px(bottom));
    }

    /**
     * A row with no adapter position gets no line; otherwise every row but the last gets one, or
     * the last as well with drawLastLine. With 5 items, positions 0 to 3 get a line and 4 does
     * not.
     */
    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION
                && (drawLastLine || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, lineWidth);
        } else {
            outRect.set(0, 0, lineWidth, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Translation is added so the line moves with a row while it animates; the line
                // fills the gap reserved below the row.
                int top = child.getBottom() + (int) child.getTranslationY();
                c.drawRect(child.getLeft() + paddingLeft, top, child.getRight() - paddingRight, top + lineWidth, paint);
            } else {
                // Same as the vertical case, but the line goes right of the item and follows its
                // horizontal translation.
                int left = child.getRight() + (int) child.getTranslationX();
                c.drawRect(left, child.getTop() + paddingTop, left + lineWidth, child.getBottom() - paddingBottom, paint);
            }
        }
    }
}
