/*
 * Spinner drawable made of twelve rounded spokes around the centre. Each spoke is a step brighter
 * than the last, and the whole ring turns one spoke every twelfth of a second while started. The
 * animator feeds the step, and draw() rotates the canvas by that step.
 */
package com.nj.baijiayun.refresh.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

/**
 * Twelve spokes around the centre, turning while the drawable runs.
 */
public class ProgressDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * Counts 0..12 each second. Step 12 is a full 360-degree turn, so looping back to 0 shows no
     * jump.
     */
    private final ValueAnimator animator = ValueAnimator.ofInt(0, 12);
    private int step;

    public ProgressDrawable() {
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        step = (int) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 2f;
        // Spoke width is a sixth of the radius, never below one pixel.
        float spoke = Math.max(1, r / 6);
        // The loop overwrites the paint's alpha, so the caller's alpha is saved here and put back
        // at the end.
        int alpha = paint.getAlpha();
        canvas.save();
        canvas.translate(b.exactCenterX(), b.exactCenterY());
        canvas.rotate(30 * step);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 0x11 per spoke, starting at 0x55 for the first, so the ring fades
            // toward one end.
            paint.setAlpha((i + 5) * 0x11);
            // Drawn straight up from the centre, from the outer radius to half of it, with ends
            // rounded by half the width.
            canvas.drawRoundRect(-spoke / 2, -r, spoke / 2, -r / 2, spoke / 2, spoke / 2, paint);
            canvas.rotate(30);
        }
        canvas.restore();
        paint.setAlpha(alpha);
    }

    @Override
    public void start() {
        // Guard so that a second start() does not restart a spinner that is already running.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
