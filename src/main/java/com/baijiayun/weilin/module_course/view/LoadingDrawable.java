/*
 * Spins a loading image: each draw rotates the canvas by the current angle, draws the wrapped
 * image, then recomputes the angle from elapsed time and invalidates itself, so every frame
 * requests the next.
 */
package com.baijiayun.weilin.module_course.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;

import androidx.annotation.NonNull;

import com.baijiayun.weilin.module_course.R;

public class LoadingDrawable extends PaintDrawable {
    protected int mProgressDegree;
    private final long firstTime;
    private final Drawable drawable;

    public LoadingDrawable(Context context) {
        firstTime = System.currentTimeMillis();
        mProgressDegree = 0;
        drawable = context.getResources().getDrawable(R.drawable.course_download_loading);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect r = drawable.getBounds();
        int cx = r.width();
        int cy = r.height();
        // Save and restore keep the rotation from affecting later drawing on this canvas.
        canvas.save();
        // Pivot is half the bounds' width and height, measured from the canvas origin.
        canvas.rotate(mProgressDegree, cx / 2, cy / 2);
        drawable.draw(canvas);
        canvas.restore();
        onAnimationUpdate();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    // One full turn every 2000 ms, snapped to 10-degree steps.
    public void onAnimationUpdate() {
        // Multiplying before dividing keeps precision; for example, 2500 ms elapsed gives 500,
        // then 90 degrees.
        int degree = 360 * ((int) (System.currentTimeMillis() - firstTime) % 2000) / 2000;
        int mOldDegree = mProgressDegree;
        // For example, 97 becomes 90.
        mProgressDegree = degree / 10 * 10;
        invalidateSelf();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Draw uses the wrapped image's bounds, so they must track these.
        drawable.setBounds(left, top, right, bottom);
    }

}
