package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A drawing on a page. Its points are in the page's (picture's) coordinates; it is drawn through
 * the page's image matrix, and touches (in the view's coordinates) are mapped back with the
 * matrix it was last drawn with.
 */
public abstract class Shape {

    /** Touches this close (in pixels) to a shape still hit it. */
    static final float TOUCH_SLOP = 12f;

    /** The id the room gave the shape (null until it has one). */
    public String id;
    /** The stroke's own id, made when it is drawn, that ties its pieces together. */
    public String number = UUID.randomUUID().toString();
    public String sendByUserName;
    public String sendByUserNumber;
    public boolean hasAddedToPaintList;
    public int rotateAngle;
    /** 1 for a dashed line. */
    public int dashType;

    protected Paint paint;
    protected final List<PointF> points = new ArrayList<>();
    protected final Matrix lastMatrix = new Matrix();

    protected Shape(Paint paint, float rotateAngle) {
        // The paint is copied both ways, so later changes by the caller do not reach the shape,
        // and style changes made while drawing do not reach the caller.
        this.paint = paint == null ? new Paint() : new Paint(paint);
        // The angle is cut to whole degrees. For example, 30.7 becomes 30.
        this.rotateAngle = (int) rotateAngle;
    }

    public void setPaint(Paint paint) {
        this.paint = new Paint(paint);
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * This drops all other points.
     */
    public void setSourcePoint(PointF point) {
        points.clear();
        points.add(new PointF(point.x, point.y));
    }

    public PointF getSourcePoint() {
        return points.isEmpty() ? null : points.get(0);
    }

    /** A shape of two points keeps the first and the latest one. */
    public void appendPoint(PointF point) {
        // For example, points A, B followed by C give A, C.
        if (points.size() > 1) points.remove(points.size() - 1);
        points.add(new PointF(point.x, point.y));
    }

    public List<PointF> getPoints() {
        // This is the live list, so changing it changes the shape.
        return points;
    }

    public boolean isValid() {
        return points.size() > 1;
    }

    public void setAngle(int angle) {
        rotateAngle = angle;
    }

    /** The points' box in the page's coordinates, or null without points. */
    public RectF getBoundary() {
        if (points.isEmpty()) return null;
        // The box starts from the first point, not an empty RectF, whose union would also take in
        // (0,0).
        RectF box = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
        for (PointF p : points) box.union(p.x, p.y);
        return box;
    }

    /** The box as drawn last, in the view's coordinates. */
    protected RectF getViewBoundary() {
        RectF box = getBoundary();
        if (box == null) return null;
        // This maps with the last draw's matrix. Before the first draw that matrix is identity, so
        // page and view coordinates are taken as the same.
        lastMatrix.mapRect(box);
        return box;
    }

    public boolean isInBoundary(float x, float y) {
        RectF box = getViewBoundary();
        if (box == null) return false;
        // TOUCH_SLOP is in view pixels, so thin or small shapes stay easy to hit at any zoom.
        box.inset(-TOUCH_SLOP, -TOUCH_SLOP);
        return box.contains(x, y);
    }

    public boolean isTouchShape(float x, float y) {
        return isInBoundary(x, y);
    }

    /**
     * rect is in view coordinates.
     */
    public boolean isBoundaryOverlap(RectF rect) {
        RectF box = getViewBoundary();
        return box != null && RectF.intersects(box, rect);
    }

    public void moveShapeBy(float dx, float dy) {
        for (PointF p : points) p.offset(dx, dy);
    }

    /**
     * Scales the shape by (sx, sy) about the pivot (px, py), from the selection box's handle
     * dir; a group scales about the group's box.
     */
    public void scaleShapeBy(int dir, float sx, float sy, float px, float py, RectF groupBoundary, boolean isGroup) {
        // Each coordinate moves to pivot + (value - pivot) * scale. For example, x 30 with pivot
        // 10 and sx 2 gives 50.
        for (PointF p : points) {
            p.x = px + (p.x - px) * sx;
            p.y = py + (p.y - py) * sy;
        }
    }

    /**
     * Points and paint are copied, not shared. hasAddedToPaintList is left as it is.
     */
    public void copy(Shape other) {
        id = other.id;
        number = other.number;
        sendByUserName = other.sendByUserName;
        sendByUserNumber = other.sendByUserNumber;
        rotateAngle = other.rotateAngle;
        dashType = other.dashType;
        paint = new Paint(other.paint);
        points.clear();
        for (PointF p : other.points) points.add(new PointF(p.x, p.y));
    }

    public void onDraw(Canvas canvas, Matrix matrix) {
        // The matrix is kept so touches later map back through the same matrix.
        lastMatrix.set(matrix);
        canvas.save();
        canvas.concat(matrix);
        RectF box = getBoundary();
        // The shape turns about its box's centre in page coordinates, inside the page matrix.
        if (rotateAngle != 0 && box != null) canvas.rotate(rotateAngle, box.centerX(), box.centerY());
        draw(canvas);
        canvas.restore();
    }

    /** Draws inside the page's region only (when one is given). */
    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo regionInfo) {
        if (regionInfo == null) {
            onDraw(canvas, matrix);
            return;
        }
        canvas.save();
        // The clip is set before the page matrix, so the region is in view coordinates.
        canvas.clipRect(regionInfo.left, regionInfo.top, regionInfo.right, regionInfo.bottom);
        onDraw(canvas, matrix);
        canvas.restore();
    }

    /** Draws in the page's coordinates. */
    protected abstract void draw(Canvas canvas);
}
