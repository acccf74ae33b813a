/*
 * Draws a straight segment from the first point to the last, and arrowHeads picks the heads: 0
 * gives none, 1 a head at the last point, 2 heads at both ends. Each head is two short strokes
 * angled back from the tip.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** A straight line from the first point to the last, with an arrow head at none, one or both ends. */
public class LineShape extends Shape {

    private final int arrowHeads;

    public LineShape(Paint paint, float rotateAngle, int arrowHeads) {
        super(paint, rotateAngle);
        this.arrowHeads = arrowHeads;
    }

    public int getArrowHeads() {
        return arrowHeads;
    }

    @Override
    protected void draw(Canvas canvas) {
        PointF a = points.get(0);
        PointF b = points.get(points.size() - 1);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        // Any value of 1 or more puts a head at the last point, and only exactly 2 adds the head
        // at the first one.
        if (arrowHeads >= 1) drawHead(canvas, a, b);
        if (arrowHeads == 2) drawHead(canvas, b, a);
    }

    private void drawHead(Canvas canvas, PointF from, PointF to) {
        // The direction runs from `from` to `to`, so subtracting along it moves the head's strokes
        // back toward `from`.
        double angle = Math.atan2(to.y - from.y, to.x - from.x);
        // The head grows with the stroke but is never under 10: a width of 2 gives 10 and a width
        // of 5 gives 20.
        float length = Math.max(10f, paint.getStrokeWidth() * 4);
        // The two strokes are turned π/7 (about 25.7 degrees) to each side of the line.
        for (double side : new double[]{Math.PI / 7, -Math.PI / 7}) {
            canvas.drawLine(to.x, to.y, (float) (to.x - length * Math.cos(angle + side)),
                    (float) (to.y - length * Math.sin(angle + side)), paint);
        }
    }
}
