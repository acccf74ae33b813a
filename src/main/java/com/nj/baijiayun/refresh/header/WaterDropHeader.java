/*
 * Draws a header that follows the pull offset reported by onMoving: a circle near the top of the
 * exposed strip, joined by curved sides to a smaller circle below it once the pull exceeds three
 * radii. onStartAnimator switches it into refreshing mode, where the same spot shows a
 * ProgressDrawable instead, and onFinish switches back. The drawable has this view as its callback
 * and is accepted in verifyDrawable, so its own invalidations redraw the header.
 */
package com.nj.baijiayun.refresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.api.RefreshHeader;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.constant.RefreshState;
import com.nj.baijiayun.refresh.internal.ProgressDrawable;
import com.nj.baijiayun.refresh.util.DensityUtil;

/**
 * A drop hanging from the top that stretches as the header is pulled, and turns into a spinner
 * while refreshing.
 */
public class WaterDropHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ProgressDrawable progress = new ProgressDrawable();
    private final int radius = DensityUtil.dp2pxStatic(14);
    /**
     * The number of pixels of the header currently pulled into view, as last passed to onMoving.
     */
    private int offset;
    private boolean refreshing;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffaaaaaa);
        progress.setCallback(this);
    }

    @Override
    protected boolean verifyDrawable(@NonNull android.graphics.drawable.Drawable who) {
        // Without accepting the spinner here, its invalidateDrawable calls would be ignored and
        // its animation would not redraw the view.
        return who == progress || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // Only the bottom offset pixels of the view are exposed, so the drop starts half a radius
        // below the top edge of that strip.
        float top = getHeight() - offset + radius / 2f;
        if (refreshing) {
            progress.setBounds((int) cx - radius, (int) top, (int) cx + radius, (int) top + 2 * radius);
            progress.draw(canvas);
            return;
        }
        // the drop narrows from a full circle at the top to a smaller one further down
        float stretch = Math.max(0, offset - 3 * radius);
        // Example: if the radius were 14 px and offset 70, stretch is 70 - 42 = 28, giving a
        // bottom radius of 14 * (1 - 28/56) = 7. The bottom radius never falls below 0.3 of the
        // radius, a floor reached once the stretch is 2.8 radii.
        float bottomRadius = radius * Math.max(0.3f, 1 - stretch / (4f * radius));
        float cyTop = top + radius;
        // While the pull is at most three radii, the two circles coincide and the drop is a plain
        // circle.
        float cyBottom = cyTop + stretch;
        path.reset();
        path.moveTo(cx - radius, cyTop);
        // Each side curves from the top circle's edge to the bottom circle's edge, with its
        // control point at mid-height. The straight bottom edge closes the shape, and the circles
        // drawn afterwards round off both ends.
        path.quadTo(cx - bottomRadius, (cyTop + cyBottom) / 2, cx - bottomRadius, cyBottom);
        path.lineTo(cx + bottomRadius, cyBottom);
        path.quadTo(cx + bottomRadius, (cyTop + cyBottom) / 2, cx + radius, cyTop);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(cx, cyTop, radius, paint);
        canvas.drawCircle(cx, cyBottom, bottomRadius, paint);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(@NonNull RefreshLayout kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        this.offset = offset;
        invalidate();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        refreshing = true;
        progress.start();
        invalidate();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        refreshing = false;
        progress.stop();
        invalidate();
        // No delay after refreshing, since the spinner is hidden at once.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /** The first colour is the background, the second the drop. */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            // The drop colour also tints the spinner, so both modes match.
            paint.setColor(colors[1]);
            progress.setColor(colors[1]);
        }
    }
}
