/*
 * Draws a run of text as a tag over a Drawable background, sized to the text plus horizontal
 * margins and paddings. getSize measures the text with the span's own textPaint, which carries the
 * constructor's textSize. It adds both margins and both paddings and stores the rounded sum in
 * totalWidth. draw reuses totalWidth to place the background, so getSize must run before draw for
 * the same text. The Dp setters convert through DensityUtil.dp2px, while the plain setters store
 * pixels as given; clone returns Object.clone's shallow copy, which shares the same drawable.
 */
package www.baijiayun.module_common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.basic.utils.DensityUtil;

/**
 * 以Drawable为背景、带外边距和内边距的ReplacementSpan
 */
public class DrawableTagSpan extends ReplacementSpan implements Cloneable {
    private Drawable drawable;
    private int textColor;
    private int textSize;
    private int cornerRadius;
    private int leftMargin;
    private int rightMargin;
    private int leftPadding;
    private int rightPadding;
    private final Paint textPaint;

    /**
     * Width in pixels from the most recent getSize call; draw reads it to find the background's
     * right edge, so it reflects whatever text was measured last.
     */
    private int totalWidth;

    public DrawableTagSpan(Drawable drawable, @ColorInt int textColor, int textSize, int cornerRadiusDp) {
        this.drawable = drawable;
        this.textColor = textColor;
        this.textSize = textSize;
        // The corner radius is converted from dp here, while setCornerRadius stores its argument
        // as pixels unchanged.
        cornerRadius = DensityUtil.dp2px(cornerRadiusDp);

        // textPaint is used only for measuring in getSize; draw renders the text with the layout's
        // paint after setting textColor and textSize on it.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setLeftMarginDp(int leftMarginDp) {
        leftMargin = DensityUtil.dp2px(leftMarginDp);
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setLeftPaddingDp(int leftPaddingDp) {
        leftPadding = DensityUtil.dp2px(leftPaddingDp);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The background runs from x + leftMargin to x + totalWidth - rightMargin, so margins stay
        // outside it and paddings inside; e.g. x 0, margins 4 and 6, totalWidth 60 gives a rect
        // from 4 to 54.
        RectF rectF = new RectF(x + leftMargin, top, x + totalWidth - rightMargin, bottom);

        // Bounds are truncated to ints because Drawable.setBounds takes ints.
        drawable.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        drawable.draw(canvas);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Text starts after the left margin and left padding, on the baseline y given by the
        // layout; right padding only takes effect through totalWidth.
        canvas.drawText(text, start, end, x + leftMargin + leftPadding, y, paint);
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightMarginDp(int rightMarginDp) {
        rightMargin = DensityUtil.dp2px(rightMarginDp);
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Example: text 40.3 px wide, margins 4 and 6, paddings 5 and 5 gives Math.round(60.3) =
        // 60. fm is not modified, so the span leaves the line's font metrics as they are.
        totalWidth = Math.round(textPaint.measureText(text, start, end) + leftMargin + rightMargin + leftPadding + rightPadding);
        return totalWidth;
    }

    public void setRightPaddingDp(int rightPaddingDp) {
        rightPadding = DensityUtil.dp2px(rightPaddingDp);
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }
}
