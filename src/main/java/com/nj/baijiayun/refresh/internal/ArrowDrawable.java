/*
 * Rebuilds a filled arrow path from the current bounds on each draw. The shaft is one eighth of
 * the width wide, at least 1 px, and runs down to a head half the width tall, whose base spans the
 * full width and whose point touches the bottom edge.
 */
package com.nj.baijiayun.refresh.internal;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * A downward arrow filling its bounds; the classic header and footer rotate it.
 */
public class ArrowDrawable extends PaintDrawable {
    private final Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), line = Math.max(1, w / 8);
        float cx = b.left + w / 2;
        path.reset();
        path.moveTo(cx - line / 2, b.top);
        path.lineTo(cx + line / 2, b.top);
        path.lineTo(cx + line / 2, b.bottom - w / 2);
        path.lineTo(b.right, b.bottom - w / 2);
        path.lineTo(cx, b.bottom);
        path.lineTo(b.left, b.bottom - w / 2);
        path.lineTo(cx - line / 2, b.bottom - w / 2);
        path.close();
        canvas.drawPath(path, paint);
    }
}
