/*
 * Flips a view half a turn about its horizontal axis through its centre, over three seconds and
 * slowing toward the end. initialize stores the centre that every frame's matrix pivots on.
 */
package com.baijiayun.weilin.module_user.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;


public class MyYAnimation extends Animation {
    Camera camera = new Camera();
    int centerX, centerY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();

        // Saving and restoring around the rotation means each frame starts from an unrotated
        // camera, so angles never add up between frames.
        camera.save();

        // The angle follows the interpolated time: 0 gives 0°, 0.5 gives -90° (edge-on) and 1
        // gives -180°.
        camera.rotateX(interpolatedTime * -180);

        camera.getMatrix(matrix);

        // Moving to the centre before the camera matrix and back after it makes the turn pivot on
        // the view's centre, not on its top-left corner.
        matrix.preTranslate(-centerX, -centerY);

        matrix.postTranslate(centerX, centerY);

        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer halves of the view's own size, e.g. a 201×100 view gives (100, 50).
        centerX = width / 2;
        centerY = height / 2;

        // Setting this here replaces any duration or interpolator set before the animation starts.
        setDuration(3000);

        setInterpolator(new DecelerateInterpolator());
    }
}
