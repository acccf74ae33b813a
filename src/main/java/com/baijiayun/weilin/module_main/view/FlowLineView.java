package com.baijiayun.weilin.module_main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan line of the scan screen: a line that runs from top to bottom again and again while the
 * view is resumed, and stands still while paused.
 */
public class FlowLineView extends View {
    /**
     * One top-to-bottom pass takes this long.
     */
    private static final long CYCLE_MS = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public FlowLineView(Context context) {
        this(context, null);
    }

    public FlowLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E88E5);
        paint.setStrokeWidth(4);
    }

    public void resume() {
        running = true;
        // Each resume starts the line again from the top.
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void pause() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Elapsed time modulo the cycle: after 2500 ms, 500 / 2000 = 0.25, a quarter of the way
        // down. While paused the line sits at the top.
        float fraction = running ? ((System.currentTimeMillis() - startTime) % CYCLE_MS) / (float) CYCLE_MS : 0f;
        float y = getHeight() * fraction;
        canvas.drawLine(0, y, getWidth(), y, paint);
        if (running) {
            // Keeps redrawing each frame only while running; after pause the loop stops at the
            // next frame.
            postInvalidateOnAnimation();
        }
    }
}
