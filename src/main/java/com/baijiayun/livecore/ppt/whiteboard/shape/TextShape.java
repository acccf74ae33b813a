/*
 * Holds text drawn from its source point, wrapped into lines no wider than maxLineWidth, with
 * size, bold and italic applied through a Paint made for each measure or draw. The same line split
 * feeds measuring, the box and drawing, so they agree with each other. The box is computed from
 * the text, not from the points, and scaling moves the point and grows the text size. After each
 * draw a listener is told the text's width and height at the matrix's x scale.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** Text from its source point, wrapped at the page's right edge. */
public class TextShape extends Shape {

    /** Told after each draw how far the text reaches from its source point (in view pixels). */
    public interface OnShapeChangeListener {
        void onShapeChange(Canvas canvas, float x, float y);
    }

    /**
     * Never null: setText turns null into an empty string.
     */
    private String text = "";
    private float textSize = 24;
    /**
     * Float.MAX_VALUE means no wrapping, and setMaxLineWidth falls back to it for zero or negative
     * widths.
     */
    private float maxLineWidth = Float.MAX_VALUE;
    private boolean bold;
    private boolean italic;
    private OnShapeChangeListener onShapeChangeListener;

    public TextShape(Paint paint, float rotateAngle) {
        super(paint, rotateAngle);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setMaxLineWidth(float maxLineWidth) {
        this.maxLineWidth = maxLineWidth > 0 ? maxLineWidth : Float.MAX_VALUE;
    }

    public void setTextBold(boolean bold) {
        this.bold = bold;
    }

    public void setTextItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setOnShapeChangeListener(OnShapeChangeListener listener) {
        onShapeChangeListener = listener;
    }

    private Paint textPaint() {
        Paint p = new Paint(paint);
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(textSize);
        // The style flags are OR-ed, so bold and italic together give BOLD_ITALIC.
        p.setTypeface(Typeface.create(Typeface.DEFAULT, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0)));
        return p;
    }

    private List<String> lines(Paint p) {
        List<String> lines = new ArrayList<>();
        // The limit of -1 keeps trailing empty strings, so "a\n" splits into "a" and "" and yields
        // two lines.
        for (String paragraph : text.split("\n", -1)) {
            int start = 0;
            while (start < paragraph.length()) {
                // breakText counts the characters that fit in maxLineWidth, and the floor of 1
                // keeps the loop moving when one character is wider than the limit.
                int count = Math.max(1, p.breakText(paragraph, start, paragraph.length(), true, maxLineWidth, null));
                lines.add(paragraph.substring(start, start + count));
                start += count;
            }
            // An empty paragraph skips the loop, so a blank line is added for it here.
            if (paragraph.isEmpty()) lines.add("");
        }
        return lines;
    }

    /** The widest line, at the given scale. */
    public float getTextWidth(float scale) {
        Paint p = textPaint();
        float width = 0;
        for (String line : lines(p)) width = Math.max(width, p.measureText(line));
        return width * scale;
    }

    public float getTextHeight(float scale) {
        Paint p = textPaint();
        // Line count times font spacing times scale: 3 lines at a spacing of 28 and scale 1 give
        // 84.
        return lines(p).size() * p.getFontSpacing() * scale;
    }

    @Override
    public boolean isValid() {
        // Both a point and some text are needed.
        return !points.isEmpty() && !text.isEmpty();
    }

    @Override
    public RectF getBoundary() {
        PointF source = getSourcePoint();
        if (source == null) return null;
        // Measured at scale 1, so the box is in the page's coordinates like the point.
        return new RectF(source.x, source.y, source.x + getTextWidth(1), source.y + getTextHeight(1));
    }

    @Override
    public void scaleShapeBy(int dir, float sx, float sy, float px, float py, RectF groupBoundary, boolean isGroup) {
        super.scaleShapeBy(dir, sx, sy, px, py, groupBoundary, isGroup);
        // The text grows by the larger factor, keeping its shape: sx 2 and sy 1.5 turn a size of
        // 24 into 48.
        textSize *= Math.max(sx, sy);
    }

    @Override
    public void copy(Shape other) {
        super.copy(other);
        // The text fields are copied only from another TextShape, while the base fields are copied
        // from any shape.
        if (other instanceof TextShape) {
            TextShape t = (TextShape) other;
            text = t.text;
            textSize = t.textSize;
            maxLineWidth = t.maxLineWidth;
            bold = t.bold;
            italic = t.italic;
        }
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        super.onDraw(canvas, matrix);
        if (onShapeChangeListener != null) {
            float[] values = new float[9];
            // Only the x scale is read, so the reported width and height are in view pixels as
            // long as the matrix scales x and y alike.
            matrix.getValues(values);
            onShapeChangeListener.onShapeChange(canvas, getTextWidth(values[Matrix.MSCALE_X]),
                    getTextHeight(values[Matrix.MSCALE_X]));
        }
    }

    @Override
    protected void draw(Canvas canvas) {
        Paint p = textPaint();
        PointF source = getSourcePoint();
        // drawText takes a baseline, and ascent is negative, so the first baseline falls below the
        // source point and the text's top meets it.
        float y = source.y - p.ascent();
        for (String line : lines(p)) {
            canvas.drawText(line, source.x, y, p);
            y += p.getFontSpacing();
        }
    }
}
