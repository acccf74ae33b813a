/*
 * Draws a triangle in the box of its two points, apex at the top middle and base along the bottom,
 * filled or outlined.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** A triangle standing in the box of two corners, outlined or solid. */
public class TriangleShape extends Shape {

    private final boolean solid;

    public TriangleShape(Paint paint, float rotateAngle, boolean solid) {
        super(paint, rotateAngle);
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    @Override
    protected void draw(Canvas canvas) {
        // getBoundary unions the points, so the apex is on top whichever way the box was dragged.
        RectF box = getBoundary();
        Path path = new Path();
        path.moveTo(box.centerX(), box.top);
        path.lineTo(box.right, box.bottom);
        path.lineTo(box.left, box.bottom);
        path.close();
        paint.setStyle(solid ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
