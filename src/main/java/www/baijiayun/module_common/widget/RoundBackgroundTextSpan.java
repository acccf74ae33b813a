/*
 * Draws a run of text on a rounded, coloured background 20 px wider than the text, with the text
 * inset 10 px from the left. The paint's original colour is saved and restored, so the rest of the
 * line keeps its colour.
 */
package www.baijiayun.module_common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.baijiayun.basic.utils.DensityUtil;

public class RoundBackgroundTextSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;
    private int cornerRadius;

    public RoundBackgroundTextSpan(int backgroundColor, int textColor, int cornerRadiusDp) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        cornerRadius = DensityUtil.dp2px(cornerRadiusDp);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oriColor = paint.getColor();

        paint.setColor(backgroundColor);
        // The rect is inset 1 px at top and bottom. Width example: text 33.8 px wide truncates to
        // 33, giving a right edge at x + 53.
        RectF rectF = new RectF(x, top + 1, ((int) paint.measureText(text, start, end)) + 20 + x, bottom - 1);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // The 10 px left inset puts the text in the middle of the 20 px of extra width, and the
        // baseline is raised 2 px.
        canvas.drawText(text, start, end, x + 10, y - 2, paint);

        paint.setColor(oriColor);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Uses the same truncated width plus 20 as draw, so the reserved space matches the
        // background.
        return ((int) paint.measureText(text, start, end)) + 20;
    }


}
