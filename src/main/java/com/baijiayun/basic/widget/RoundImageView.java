/*
 * Clips drawing to a rounded rectangle that covers the whole view, with 5dp corners, before the
 * image draws.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.basic.utils.DensityUtil;

/**
 * An image with rounded corners.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius = DensityUtil.dp2px(5);

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // The path is rebuilt on every draw from the current width and height, so the clip follows
        // size changes; reset drops the previous rectangle.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip has to come before super.onDraw, or image pixels outside the corners would
        // still be painted.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
