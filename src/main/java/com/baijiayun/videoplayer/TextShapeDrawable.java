/*
 * Draws one text string as a shape, scaling its font with the view matrix and placing it at the
 * shape's origin mapped into canvas coordinates.
 */
package com.baijiayun.videoplayer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 用于画文字
 */
public class TextShapeDrawable extends BaseShape {

    private String text;
    private TextPaint textPaint;
    /**
     * Base font size taken from the paint once. Each draw scales from this value, so the scaling
     * does not compound across draws.
     */
    private float textSize;

    public TextShapeDrawable(Paint paint) {
        super(paint);
        textPaint = new TextPaint(paint);
        textSize = textPaint.getTextSize();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        // Only the horizontal scale is read, so the text size follows X scaling. For example, a
        // base size of 20 at scale 1.5 draws at 30.
        float[] values = new float[10];
        matrix.getValues(values);
        float s = values[Matrix.MSCALE_X];
        textPaint.setTextSize(textSize * s);
        // Because the width is Integer.MAX_VALUE, lines break only at explicit newlines. Spacing
        // is 1x with no extra space added.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1, 0f, false);
        canvas.save();
        float[] contentPoint = new float[2];
        contentPoint[0] = origin.x;
        contentPoint[1] = origin.y;
        // The origin is mapped into canvas coordinates, and the layout is drawn from that
        // point.
        matrix.mapPoints(contentPoint);
        canvas.translate(contentPoint[0], contentPoint[1]);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onCopy(BaseShape src) {

    }

    public void setText(String text) {
        this.text = text;
    }
}
