/*
 * Draws an oval in the box of its two points, filled or outlined as fixed when it is made.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/** An oval in the box of two corners, outlined or solid. */
public class OvalShape extends Shape {

    private final boolean solid;

    public OvalShape(Paint paint, float rotateAngle, boolean solid) {
        super(paint, rotateAngle);
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    @Override
    protected void draw(Canvas canvas) {
        // The style is set on the shape's own Paint copy at each draw.
        paint.setStyle(solid ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawOval(getBoundary(), paint);
    }
}
