package com.baijiayun.videoplayer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A stroke that arrives in pieces: each piece has its index in the stroke, and the whiteboard
 * joins the pieces' points into one drawn stroke (smoothed or straight).
 */
public class AppendingShape extends BaseShape {
    public int index;
    public boolean smooth;
    private List<PointF> points;

    public AppendingShape(Paint paint, List<PointF> points) {
        super(paint);
        mPaint.setStyle(Paint.Style.STROKE);
        // Null becomes an empty list here. setPoints can still set null, which isValid reports as
        // invalid.
        this.points = points == null ? new ArrayList<>() : points;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    @Override
    public void onCopy(BaseShape src) {
        if (src instanceof AppendingShape) {
            AppendingShape shape = (AppendingShape) src;
            index = shape.index;
            smooth = shape.smooth;
            // A copy, so later appends to the source's list leave this shape unchanged.
            points = new ArrayList<>(shape.points);
        }
    }

    @Override
    public boolean isValid() {
        return points != null && !points.isEmpty();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        // Callers must check isValid first: with no points, mapped[0] does not exist.
        float[] mapped = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            mapped[2 * i] = points.get(i).x;
            mapped[2 * i + 1] = points.get(i).y;
        }
        matrix.mapPoints(mapped);
        Path path = new Path();
        path.moveTo(mapped[0], mapped[1]);
        for (int i = 2; i < mapped.length; i += 2) {
            if (smooth) {
                // through the middle of each segment, bending at the points
                path.quadTo(mapped[i - 2], mapped[i - 1], (mapped[i - 2] + mapped[i]) / 2, (mapped[i - 1] + mapped[i + 1]) / 2);
            } else {
                path.lineTo(mapped[i], mapped[i + 1]);
            }
        }
        // The midpoints stop half a segment short, so a straight line reaches the last point, here
        // (10,10).
        if (smooth && mapped.length > 2) {
            path.lineTo(mapped[mapped.length - 2], mapped[mapped.length - 1]);
        }
        canvas.drawPath(path, mPaint);
    }

    /** Pieces of one stroke share its id and number and differ by index. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof AppendingShape && super.equals(obj) && ((AppendingShape) obj).index == index;
    }

    @Override
    public int hashCode() {
        // Uses the id and the index, as equals does, so equal pieces always hash alike.
        return (id == null ? 0 : id.hashCode()) * 31 + index;
    }
}
