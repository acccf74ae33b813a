/*
 * Draws three balls side by side, and while loading a repeating animator sweeps a phase from 0 to
 * 3 so that each ball in turn swells to full size while the others shrink toward half.
 * onStartAnimator starts the sweep, and onFinish cancels it and resets the phase to -1, which
 * draws every ball at full size. In Scale style the whole view also grows with the pull.
 */
package com.nj.baijiayun.refresh.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.api.RefreshFooter;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.constant.RefreshState;
import com.nj.baijiayun.refresh.constant.RefreshStyle;
import com.nj.baijiayun.refresh.util.DensityUtil;

/**
 * Three balls in a row that pulse one after another while loading.
 */
public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The phase runs from 0 to 3 over 900 ms and repeats. At 3 it is again zero distance from ball
     * 0, so the peak passes balls 0, 1, 2 and back to 0 without a jump.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 3);
    private final int radius = DensityUtil.dp2pxStatic(4);
    /**
     * -1 means idle, and onDraw then skips scaling and draws all three balls at full radius.
     */
    private float phase = -1;
    protected RefreshStyle refreshStyle = RefreshStyle.Translate;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffaaaaaa);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public BallPulseFooter setSpinnerStyle(RefreshStyle style) {
        refreshStyle = style;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float scale = 1;
            if (phase >= 0) {
                float d = Math.abs(phase - i);
                // d is the distance from the phase to ball i, taken the short way round the loop
                // of three. For example, phase 2.5 gives ball 0 d=2.5, min(2.5, 0.5)=0.5 and scale
                // 0.75; ball 1 gets d=1.5, clamped to 0 and scale 0.5; ball 2 gets d=0.5 and scale
                // 0.75.
                scale = 0.5f + 0.5f * Math.max(0, 1 - Math.min(d, 3 - d));
            }
            // Centres are spaced three radii apart around the view's middle, with ball 1 exactly
            // at the centre.
            canvas.drawCircle(getWidth() / 2f + (i - 1) * 3 * radius, cy, radius * scale, paint);
        }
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
        if (refreshStyle == RefreshStyle.Scale) {
            // Clamped at 1, so pulling past the footer's height never enlarges it beyond normal
            // size.
            setScaleX(Math.min(1, percent));
            setScaleY(Math.min(1, percent));
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animator.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        animator.cancel();
        phase = -1;
        invalidate();
        // A delay of zero lets the footer be pushed back as soon as loading ends.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    /** The second colour, when given, paints the balls. */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // A single colour is ignored, and the first colour is never used here.
        if (colors.length > 1) {
            paint.setColor(colors[1]);
        }
    }
}
