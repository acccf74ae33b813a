package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The box around selected shapes: a dashed frame with handles to scale it (and, for pictures, a
 * handle above it to turn it), and the names of the shapes' owners above it. Unlike other shapes,
 * its hit tests take points in the page's coordinates.
 * <p>
 * Handles: 0 top left, 1 top, 2 top right, 3 right, 4 bottom right, 5 bottom, 6 bottom left,
 * 7 left, 8 the turning handle.
 */
public class RectBoundaryShape extends Shape {

    /**
     * This matches the ninth entry of handles().
     */
    private static final int ROTATE_HANDLE = 8;

    private final float density;
    private boolean scaleEnable = true;
    private boolean rotateEnable;
    private boolean ratioScaleEnable;
    private boolean showPaintOwnerEnable;
    private int scaleOperatorDir = -1;
    private final List<String> ownerList = new ArrayList<>();

    public RectBoundaryShape(Paint paint, Context context) {
        super(paint, 0f);
        // Without a context, handles are sized at a density of 1.
        density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }

    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
    }

    public boolean isScaleEnable() {
        return scaleEnable;
    }

    public void setRotateEnable(boolean rotateEnable) {
        this.rotateEnable = rotateEnable;
    }

    public void setRatioScaleEnable(boolean ratioScaleEnable) {
        this.ratioScaleEnable = ratioScaleEnable;
    }

    public void setShowPaintOwnerEnable(boolean showPaintOwnerEnable) {
        this.showPaintOwnerEnable = showPaintOwnerEnable;
    }

    /**
     * The names are copied, so later changes to the caller's list are not seen. Null clears the
     * list.
     */
    public void setOwnerList(ArrayList<String> owners) {
        ownerList.clear();
        if (owners != null) ownerList.addAll(owners);
    }

    /**
     * Only two corners are kept. A null rect leaves no points, so nothing is drawn or hit.
     */
    public void setBoundaryRect(RectF rect) {
        points.clear();
        if (rect == null) return;
        points.add(new android.graphics.PointF(rect.left, rect.top));
        points.add(new android.graphics.PointF(rect.right, rect.bottom));
    }

    public void setScaleOperatorDir(int dir) {
        scaleOperatorDir = dir;
    }

    public int getScaleOperatorDir() {
        return scaleOperatorDir;
    }

    /** The handles' reach in the page's coordinates (they are drawn the same size at any zoom). */
    private float handleReach() {
        float[] values = new float[9];
        lastMatrix.getValues(values);
        // Only the x scale is used, and 0 counts as 1 to avoid dividing by zero. For example,
        // density 2 at zoom 0.5 gives a reach of 48 page units.
        float scale = values[Matrix.MSCALE_X] == 0 ? 1f : Math.abs(values[Matrix.MSCALE_X]);
        return 12f * density / scale;
    }

    /**
     * The turning handle is centred above the top edge, three reaches away.
     */
    private float[][] handles(RectF box) {
        float cx = box.centerX(), cy = box.centerY();
        return new float[][]{
                {box.left, box.top}, {cx, box.top}, {box.right, box.top}, {box.right, cy},
                {box.right, box.bottom}, {cx, box.bottom}, {box.left, box.bottom}, {box.left, cy},
                {cx, box.top - 3 * handleReach()}};
    }

    /** The handle at (x, y) in the page's coordinates, or -1. */
    public int isInScaleRect(float x, float y) {
        RectF box = getBoundary();
        if (box == null || !scaleEnable && !rotateEnable) return -1;
        float reach = handleReach();
        float[][] handles = handles(box);
        for (int i = 0; i < handles.length; i++) {
            // Disabled handles are skipped. When handles overlap on a small box, the lowest index
            // within reach wins.
            if (i == ROTATE_HANDLE ? !rotateEnable : !scaleEnable) continue;
            if (Math.abs(handles[i][0] - x) <= reach && Math.abs(handles[i][1] - y) <= reach) return i;
        }
        return -1;
    }

    @Override
    public boolean isInBoundary(float x, float y) {
        RectF box = getBoundary();
        if (box == null) return false;
        float reach = handleReach();
        // The area reaches out one handle reach beyond the box, so touches on edge handles still
        // count.
        box.inset(-reach, -reach);
        return box.contains(x, y);
    }

    /**
     * For the handle being dragged to (x, y): {scaleX, scaleY, pivotX, pivotY}, the pivot being
     * the opposite side. The turning handle turns the box and scales by one. Null when no handle
     * is held or the box would fold over.
     */
    public float[] getScaleParams(float x, float y) {
        RectF box = getBoundary();
        if (box == null || scaleOperatorDir < 0) return null;
        if (scaleOperatorDir == ROTATE_HANDLE) {
            // The angle is measured clockwise from straight up around the centre. For example, a
            // point level with the centre and to its right gives 90.
            double angle = Math.toDegrees(Math.atan2(x - box.centerX(), box.centerY() - y));
            // Turning sets this box's own rotateAngle.
            rotateAngle = (int) Math.round(angle);
            return new float[]{1f, 1f, box.centerX(), box.centerY()};
        }
        float px, py, sx = 1f, sy = 1f;
        int dir = scaleOperatorDir;
        boolean left = dir == 0 || dir == 6 || dir == 7;
        boolean right = dir == 2 || dir == 3 || dir == 4;
        boolean top = dir == 0 || dir == 1 || dir == 2;
        boolean bottom = dir == 4 || dir == 5 || dir == 6;
        // The pivot is the opposite side. A middle handle (1, 3, 5 or 7) leaves the other axis at
        // scale 1.
        px = left ? box.right : box.left;
        py = top ? box.bottom : box.top;
        if (left || right) {
            float old = (left ? box.left : box.right) - px;
            if (old == 0) return null;
            // For example, with a box from 0 to 100, dragging handle 3 to x 150 gives pivot 0 and
            // sx 1.5.
            sx = (x - px) / old;
        }
        if (top || bottom) {
            float old = (top ? box.top : box.bottom) - py;
            if (old == 0) return null;
            sy = (y - py) / old;
        }
        // Scales of 0.05 or less are refused, including negative ones that would flip the box over
        // its pivot.
        if (sx <= 0.05f || sy <= 0.05f) return null;
        if (ratioScaleEnable) {
            // A corner handle applies the larger scale to both axes. A side handle applies its own
            // axis's scale.
            float s = (left || right) && (top || bottom) ? Math.max(sx, sy) : (left || right ? sx : sy);
            sx = s;
            sy = s;
        }
        return new float[]{sx, sy, px, py};
    }

    @Override
    protected void draw(Canvas canvas) {
        RectF box = getBoundary();
        if (box == null) return;
        // The frame uses the paint as given, dash included. The handles use a copy set to solid
        // fill without the dash.
        canvas.drawRect(box, paint);
        // Handles are drawn half the hit reach on each side, so the touch area is twice the drawn
        // square's width.
        float reach = handleReach() / 2;
        Paint fill = new Paint(paint);
        fill.setStyle(Paint.Style.FILL);
        fill.setPathEffect(null);
        float[][] handles = handles(box);
        for (int i = 0; i < handles.length; i++) {
            if (i == ROTATE_HANDLE ? !rotateEnable : !scaleEnable) continue;
            if (i == ROTATE_HANDLE) {
                canvas.drawCircle(handles[i][0], handles[i][1], reach, fill);
            } else {
                canvas.drawRect(handles[i][0] - reach, handles[i][1] - reach,
                        handles[i][0] + reach, handles[i][1] + reach, fill);
            }
        }
        if (showPaintOwnerEnable && !ownerList.isEmpty()) {
            Paint text = new Paint(fill);
            // The names are joined by ", ". The text is sized at 1.2 reaches with its baseline one
            // reach above the top edge.
            text.setTextSize(handleReach() * 1.2f);
            StringBuilder names = new StringBuilder();
            for (String owner : ownerList) {
                if (names.length() > 0) names.append(", ");
                names.append(owner);
            }
            canvas.drawText(names.toString(), box.left, box.top - handleReach(), text);
        }
    }
}
