/*
 * Draws a volume indicator of up to four stacked horizontal white lines. onMeasure works out each
 * line's end point from the measured size, onDraw draws the lines from the bottom up to
 * amplitudeLevel, and setAmplitude maps a raw amplitude to that level and requests a redraw.
 * Higher lines are longer, so louder input shows a wider stack.
 */
package com.baijiayun.weilin.module_hawkeye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.baijiayun.basic.utils.DensityUtil;

public class VoiceAmplitudeView extends View {

    public static final int MIN_LEVEL = 1;
    public static final int MAX_LEVEL = 4;
    public static final int AMPLITUDE_RANK = 2000;
    /**
     * Index 0 is the bottom and shortest line; the points are filled in by onMeasure, which has to
     * run before onDraw reads them.
     */
    private Point[] amplitudeEndPoints = new Point[MAX_LEVEL];

    private float lineWidth = DensityUtil.dp2px(2);//线宽度
    /**
     * Shifting by half the stroke width keeps the round caps inside the view at the left edge and
     * at each end point.
     */
    private float lineOffset = lineWidth / 2;//偏移量，为线宽的一半
    private Paint linePaint;
    private int amplitudeLevel = MIN_LEVEL;

    public VoiceAmplitudeView(Context context) {
        super(context);
        initAttrs();
    }

    public VoiceAmplitudeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs();

    }

    public VoiceAmplitudeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs();
    }

    private void initAttrs() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int level=amplitudeLevel;
        while (level>0) {
            Point point = amplitudeEndPoints[level-1];
            canvas.drawLine(lineOffset, point.y, point.x - lineOffset, point.y, linePaint);
            level--;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Worked example: height 34, width 50 and lineWidth 4 give a spacing of 10 and an offset
        // of 10, so the points from bottom to top are (10,32), (20,22), (30,12) and (40,2).
        float widthDiff = (height - lineWidth) / (MAX_LEVEL - 1);//相邻两条线的垂直间距
        int widthOffset = width / (MAX_LEVEL + 1);//第一行线的偏移量
        Point point;
        for (int i = 0, n = amplitudeEndPoints.length; i < n; i++) {
            point = amplitudeEndPoints[i];
            if (point == null) {
                point = new Point();
                amplitudeEndPoints[i]=point;
            }
            point.x = widthOffset + i * widthOffset;
            point.y = (int) (height - lineOffset - widthDiff * i);
        }
    }

    public void setAmplitude(int amplitude) {
        // Each 2000 units adds a level: 0 to 1999 gives 1, 5000 gives 3, and 9000 gives 5, which
        // is capped to 4; a result of 0 or less draws no line.
        amplitudeLevel = amplitude / AMPLITUDE_RANK + 1;
        amplitudeLevel = amplitudeLevel > MAX_LEVEL ? MAX_LEVEL : amplitudeLevel;
        // postInvalidate lets this method be called from a thread other than the UI thread.
        postInvalidate();
    }
}
