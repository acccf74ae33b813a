/*
 * A ring progress indicator: a full background circle plus a foreground arc that starts at the
 * top, both colored by passing color resource ids through the theme on each draw. Ring radius and
 * stroke width are given in units of a square viewport, 24 by default, and are scaled to the
 * shorter side of the view at draw time. setRatio turns a ratio from 0 to 1 into a percent and
 * moves pathLength toward it in even steps, redrawing only when it moves.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

public class ProgressCircleView extends View {
    /**
     * Current arc length in percent of a full circle, starting at 70.
     */
    private int pathLength = 70;
    private int progressColorId = R.color.base_theme_live_product;
    private int progressBgColorId = R.color.base_transparent;
    private Paint progressPaint;
    /**
     * With the defaults, the outer edge of the stroke sits at 11 + 0.5 = 11.5 of the 12-unit half
     * viewport, so the ring stays inside the view.
     */
    private float viewportSize = 24;
    private float ringWidth = 1;
    private float ringRadius = 11;
    private RectF oval;
    private final static int perStepLength = 2;

    public ProgressCircleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        oval = new RectF();
    }

    public ProgressCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ProgressCircleView);
        progressColorId = t.getResourceId(R.styleable.ProgressCircleView_bjlive_progressColor, progressColorId);
        progressBgColorId = t.getResourceId(R.styleable.ProgressCircleView_bjlive_progressBgColor, progressBgColorId);
        viewportSize = t.getFloat(R.styleable.ProgressCircleView_bjlive_viewportSize, viewportSize);
        ringWidth = t.getFloat(R.styleable.ProgressCircleView_bjlive_ringWidth, ringWidth);
        ringRadius = t.getFloat(R.styleable.ProgressCircleView_bjlive_ringRadius, ringRadius);
        t.recycle();
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        // Example: a 48x60 view uses 48, so the radius is 11/24*48 = 22px and the stroke is
        // 1/24*48 = 2px.
        float ringRadiusInPx = ringRadius / viewportSize * Math.min(width, height);
        float ringWidthInPx = ringWidth / viewportSize * Math.min(width, height);
        progressPaint.setStrokeWidth(ringWidthInPx);

        oval.set(width / 2f - ringRadiusInPx, height / 2f - ringRadiusInPx, width / 2f + ringRadiusInPx, height / 2f + ringRadiusInPx);

        progressPaint.setColor(ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), progressBgColorId));
        canvas.drawOval(oval, progressPaint);
        progressPaint.setColor(ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), progressColorId));
        // -90 degrees is the top; a pathLength of 70 sweeps 252 degrees clockwise.
        canvas.drawArc(oval, -90, pathLength * 360f / 100f, false, progressPaint);
    }

    public void setRatio(float ratio) {
        // The cast truncates, so 0.759 becomes 75.
        int r = (int) (ratio * 100);
        // 按固定步长更新进度
        if (Math.abs(r - pathLength) > perStepLength) {
            pathLength += (r - pathLength) / perStepLength * perStepLength;
            invalidate();
        }
    }
}
