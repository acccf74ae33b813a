/*
 * Draws an image span with extra horizontal space on each side, optionally centred within the
 * line. getSize adds both margins to the ImageSpan width. draw shifts the drawable right by
 * leftMargin, leaving rightMargin as empty space after it. The drawable is held through a
 * WeakReference and fetched again from getDrawable once that reference is cleared. Both margin
 * setters take dp and convert them with DensityUtil.dp2px.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.baijiayun.basic.utils.DensityUtil;

import java.lang.ref.WeakReference;

/**
 * 带左右Margin的ImageSpan
 */
public class MarginImageSpan extends ImageSpan {
    private WeakReference<Drawable> drawableRef;
    private int leftMargin;
    private int rightMargin;
    /**
     * When true, draw centres the drawable between top and bottom and ignores the vertical
     * alignment.
     */
    private boolean centerVertically;

    public MarginImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public void setLeftMargin(int leftMarginDp) {
        this.leftMargin = DensityUtil.dp2px(leftMarginDp);
    }

    public void setRightMargin(int rightMarginDp) {
        this.rightMargin = DensityUtil.dp2px(rightMarginDp);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        Rect drawableRect = b.getBounds();
        // The translation that lines the drawable's bottom edge up with the line's bottom.
        int drawableBottom = bottom - drawableRect.bottom;
        // With ALIGN_BASELINE the image is raised by the paint's descent so its bottom sits on the
        // baseline; any other alignment keeps it on the line bottom.
        int transY = mVerticalAlignment == ALIGN_BASELINE ? drawableBottom - paint.getFontMetricsInt().descent : drawableBottom;

        // Centring example: top 0, bottom 60 and drawable height 40 give a vertical translation of
        // (60 - 0 - 40) / 2 = 10.
        canvas.translate(x + leftMargin, centerVertically ? top + (bottom - top - drawableRect.height()) / 2 : transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @NonNull Paint.FontMetricsInt fm) {
        return super.getSize(paint, text, start, end, fm) + rightMargin + leftMargin;
    }

    /**
     * Returns the cached drawable while the weak reference still holds it; otherwise it calls
     * getDrawable and caches the new result.
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;
        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }
        return d;
    }

    public void setCenterVertically(boolean centerVertically) {
        this.centerVertically = centerVertically;
    }
}
