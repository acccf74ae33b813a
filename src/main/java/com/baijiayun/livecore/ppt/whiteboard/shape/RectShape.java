/*
 * Draws a rectangle through the base class's two-point rule, where the first point is one corner
 * and the latest point the other.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/** A rectangle between two corners, outlined or solid. */
public class RectShape extends Shape {

    private final boolean solid;

    public RectShape(Paint paint, float rotateAngle, boolean solid) {
        super(paint, rotateAngle);
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    public void setSelectedStartPoint(float x, float y) {
        // Replaces all points, so a new drag starts from this one corner.
        setSourcePoint(new PointF(x, y));
    }

    public void setSelectedEndPoint(float x, float y) {
        // The base class's appendPoint replaces the second point, so dragging keeps the start
        // corner and moves the other.
        appendPoint(new PointF(x, y));
    }

    public void setBoundaryRect(RectF rect) {
        // setSourcePoint clears the list first, so an older end corner is dropped before the new
        // one is added.
        setSourcePoint(new PointF(rect.left, rect.top));
        appendPoint(new PointF(rect.right, rect.bottom));
    }

    @Override
    protected void draw(Canvas canvas) {
        paint.setStyle(solid ? Paint.Style.FILL : Paint.Style.STROKE);
        // getBoundary unions the points, so a drag up and left still gives a rectangle with left
        // below right.
        canvas.drawRect(getBoundary(), paint);
    }
}
