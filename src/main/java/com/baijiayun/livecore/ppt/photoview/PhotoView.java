/*
 * Shows a picture the user zooms and pans by handing each touch to its PhotoViewAttacher first and
 * drawing with the attacher's matrix in place of its own. Size and drawable changes call update on
 * the attacher. Scale, zoom and listener settings pass straight through to it.
 */
package com.baijiayun.livecore.ppt.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** A picture the user can zoom and pan (see PhotoViewAttacher). */
public class PhotoView extends ImageView {

    /**
     * Assigned only after the ImageView constructor returns, so it is still null while that
     * constructor runs.
     */
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public Matrix getImageMatrix() {
        // The null check covers calls made from the ImageView constructor, before attacher is
        // assigned.
        return attacher == null ? super.getImageMatrix() : attacher.getDrawMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the attacher does not consume fall through to the normal ImageView handling.
        return attacher.onTouch(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes how the picture fits, so the attacher is told to update.
        attacher.update();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor can set a drawable before attacher exists, hence the null
        // check.
        if (attacher != null) attacher.update();
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        attacher.setScale(scale, focusX, focusY, animate);
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    /** Turns zooming by a double tap on or off. */
    public void isDoubleTapScaleEnable(boolean enable) {
        attacher.setDoubleTapScaleEnable(enable);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        attacher.setOnScaleChangeListener(listener);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }
}
