/*
 * Draws a run of text as a tag on a filled rounded-rectangle background, with horizontal margins
 * outside it and paddings inside. getSize measures the text with the layout's paint, adds both
 * margins and paddings, and stores the rounded result in totalWidth. draw then uses totalWidth for
 * the background's right edge, so each draw depends on the preceding getSize of the same instance.
 * Because of that shared field, one instance should not be applied to several ranges; clone gives
 * a shallow copy for reuse. Dp setters convert through DensityUtil.dp2px, and the others take
 * pixels.
 */
package www.baijiayun.module_common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.basic.utils.DensityUtil;

/**
 * 带外边距和内边距的ReplacementSpan
 * <p>
 * 请勿重复使用同一对象
 *
 */
public class PaddedTagSpan extends ReplacementSpan implements Cloneable {
    private int backgroundColor;
    private int textColor;
    private int cornerRadius;
    private int leftMargin;
    private int rightMargin;
    private int leftPadding;
    private int rightPadding;

    /**
     * Pixel width from the most recent getSize call, read by draw.
     */
    private int totalWidth;

    public PaddedTagSpan(@ColorInt int backgroundColor, @ColorInt int textColor) {
        // The two-argument form uses square corners (radius 0).
        this(backgroundColor, textColor, 0);
    }

    public PaddedTagSpan(@ColorInt int backgroundColor, @ColorInt int textColor, int cornerRadiusDp) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        cornerRadius = DensityUtil.dp2px(cornerRadiusDp);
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
        // The background spans the full line height, from x + leftMargin to x + totalWidth -
        // rightMargin; e.g. x 10, totalWidth 50, margins 2 and 3 gives left 12 and right 57.
        RectF rectF = new RectF(x + leftMargin, top, x + totalWidth - rightMargin, bottom);

        // Background and text share the layout's paint, which is recoloured before each drawing
        // call.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // Text begins after the left margin and left padding; right padding is reflected only
        // through totalWidth.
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
        // Example: text 30.6 px wide, margins 2 and 3, paddings 4 and 4 gives Math.round(43.6) =
        // 44.
        totalWidth = Math.round(paint.measureText(text, start, end) + leftMargin + rightMargin + leftPadding + rightPadding);
        return totalWidth;
    }

    public void setRightPaddingDp(int rightPaddingDp) {
        rightPadding = DensityUtil.dp2px(rightPaddingDp);
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }
}
