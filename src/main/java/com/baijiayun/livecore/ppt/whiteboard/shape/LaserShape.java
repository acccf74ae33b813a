/*
 * Draws a fixed red dot of radius 10 at its one point, which moveShapeTo replaces. Unlike the
 * other shapes it skips the page matrix and turn, so its point is in view coordinates.
 * setValid(false) makes isValid false while the point is kept.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

/** The laser pointer: a red dot where the finger is, in the view's coordinates. */
public class LaserShape extends Shape {

    private static final float RADIUS = 10f;
    private boolean valid = true;

    public LaserShape(Paint paint, float rotateAngle) {
        super(paint, rotateAngle);
    }

    public void moveShapeTo(float x, float y) {
        // setSourcePoint clears the list first, so the laser keeps just this one point.
        setSourcePoint(new PointF(x, y));
        valid = true;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public boolean isValid() {
        return valid && !points.isEmpty();
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        // Resetting to identity makes the base class's hit tests, which map through lastMatrix,
        // compare view touches with this view point.
        lastMatrix.reset();
        draw(canvas);
    }

    @Override
    protected void draw(Canvas canvas) {
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(Color.RED);
        PointF p = getSourcePoint();
        canvas.drawCircle(p.x, p.y, RADIUS, dot);
    }
}
