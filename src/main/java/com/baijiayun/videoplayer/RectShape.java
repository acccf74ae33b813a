/*
 * Draws a rectangle given by origin, width and height, mapped through a Matrix. The outline is
 * always stroked with the inherited paint. When a fill colour string is set, a filled rectangle
 * inset by half the stroke width is drawn too, with optional alpha.
 */
package com.baijiayun.videoplayer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 矩形绘制
 */

public class RectShape extends BaseShape {
    private int width, height;
    private String fillStyle;
    private Float fillAlpha;
    private Paint fillPaint;
    private float strokeWidth;

    public RectShape(Paint paint) {
        super(paint);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public RectShape(Paint paint, float strokeWidth, String fillStyle, Float fillAlpha){
        super(paint);
        this.strokeWidth = strokeWidth;
        this.fillStyle = fillStyle;
        this.fillAlpha = fillAlpha;
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onCopy(BaseShape src) {

      }


    @Override
    public boolean isValid() {
        // A zero width or height marks the shape as not drawable; negative sizes still count as
        // valid.
        return width != 0 && height != 0;
    }


    /**
     * 将当前原始坐标转换为当前显示坐标
     */
    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        // Both corners go into one array so a single mapPoints call transforms the top-left and
        // bottom-right together.
        float[] src = new float[4];
        src[0] = origin.x;
        src[1] = origin.y;
        src[2] = src[0] + width;
        src[3] = src[1] + height;
        matrix.mapPoints(src);
        canvas.drawRect(src[0], src[1], src[2], src[3], mPaint);

        if (fillStyle != null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setDither(true);
            // fillStyle must be a string Color.parseColor accepts, such as "#RRGGBB", or the call
            // throws IllegalArgumentException.
            fillPaint.setColor(Color.parseColor(fillStyle));
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (fillAlpha != null) {
                // fillAlpha is a 0 to 1 fraction scaled to Paint's 0 to 255 range; 0.5 gives
                // 127.5, truncated to 127.
                fillPaint.setAlpha((int) (fillAlpha * 255));
            }
            // Each edge moves inward by half the stroke so the fill sits inside the outline; with
            // a stroke of 4, left goes from 10 to 12 and right from 50 to 48, and the int casts
            // truncate any fraction.
            int left = (int) (src[0] + strokeWidth / 2);
            int top = (int) (src[1] + strokeWidth / 2);
            int right = (int) (src[2] - strokeWidth / 2);
            int bottom = (int) (src[3] - strokeWidth / 2);
            canvas.drawRect(left, top, right, bottom, fillPaint);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
