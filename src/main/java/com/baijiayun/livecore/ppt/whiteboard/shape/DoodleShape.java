/*
 * Holds a freehand stroke as a growing list of points in the page's coordinates and draws it
 * through the base class's matrix and turn, as a smoothed or straight path. A set cursor drawable
 * is drawn after that at the stroke's last point, in view coordinates. appendPoint keeps every
 * point, unlike the base class's two-point rule, and each change of points refreshes timestamp.
 * copy adds the stroke flags to the base class's copy.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A free hand stroke. A stroke sent while it is drawn comes in pieces (index) of one stroke
 * (number); while it is not ended a cursor shows at its end.
 */
public class DoodleShape extends Shape {

    public boolean isEnd;
    public int index;
    /** When the stroke last grew (for the cursor). */
    public long timestamp = System.currentTimeMillis();
    private boolean smooth = true;
    private Drawable cursorDrawable;

    public DoodleShape(Paint paint, List<PointF> points, float rotateAngle) {
        super(paint, rotateAngle);
        if (points != null) setPoints(points);
    }

    @Override
    public void appendPoint(PointF point) {
        // Every point is kept, and copied, so the caller may reuse its PointF without moving the
        // stroke.
        points.add(new PointF(point.x, point.y));
        timestamp = System.currentTimeMillis();
    }

    @Override
    public boolean isValid() {
        // One point is enough, since draw turns a single point into a dot.
        return !points.isEmpty();
    }

    public void setPoints(List<PointF> newPoints) {
        points.clear();
        for (PointF p : newPoints) points.add(new PointF(p.x, p.y));
        timestamp = System.currentTimeMillis();
    }

    @Override
    public List<PointF> getPoints() {
        // A new list, so callers can't grow or shrink the stroke, though the PointF objects inside
        // are the stroke's own.
        return new ArrayList<>(points);
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public void copy(DoodleShape other) {
        super.copy(other);
        isEnd = other.isEnd;
        index = other.index;
        smooth = other.smooth;
    }

    public void setCursorVectorDrawable(Drawable drawable) {
        cursorDrawable = drawable;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        super.onDraw(canvas, matrix);
        if (cursorDrawable != null && !points.isEmpty()) {
            // super.onDraw has restored the canvas by now, so the last point is mapped here by
            // hand to place the cursor in view pixels.
            float[] end = {points.get(points.size() - 1).x, points.get(points.size() - 1).y};
            matrix.mapPoints(end);
            int w = cursorDrawable.getIntrinsicWidth();
            int h = cursorDrawable.getIntrinsicHeight();
            // The icon's bottom-left corner sits on the stroke's end: end (100, 200) with a 24 by
            // 24 icon gives bounds (100, 176, 124, 200).
            cursorDrawable.setBounds((int) end[0], (int) end[1] - h, (int) end[0] + w, (int) end[1]);
            cursorDrawable.draw(canvas);
        }
    }

    @Override
    protected void draw(Canvas canvas) {
        Path path = new Path();
        PointF first = points.get(0);
        path.moveTo(first.x, first.y);
        // A single point would make a path of length zero, and the 0.1 step lets the round cap
        // show it as a dot.
        if (points.size() == 1) path.lineTo(first.x + 0.1f, first.y);
        for (int i = 1; i < points.size(); i++) {
            PointF prev = points.get(i - 1);
            PointF p = points.get(i);
            // Each step curves through the previous point to the midpoint of it and the current
            // one: points (0,0), (10,0), (10,10) end quads at (5,0) and (10,5), so the path stops
            // at the last midpoint, not the last point.
            if (smooth) path.quadTo(prev.x, prev.y, (prev.x + p.x) / 2, (prev.y + p.y) / 2);
            else path.lineTo(p.x, p.y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, paint);
    }
}
