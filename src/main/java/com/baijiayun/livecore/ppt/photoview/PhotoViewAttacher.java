/*
 * Turns raw touch events into zoom and pan of an ImageView that draws in MATRIX mode. The owner
 * passes each event to onTouch, which feeds a pinch detector and a tap and scroll detector. Their
 * callbacks change only suppMatrix and then call update. update rebuilds baseMatrix from the
 * drawable and the view size and sets the product of the two on the view. getScale reads only
 * suppMatrix, so clamping and whether a pager may take touches depend on the user's zoom alone.
 * update must run again whenever the drawable, view size or scale type changes, because nothing
 * here listens for those changes.
 */
package com.baijiayun.livecore.ppt.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zooms and pans a PhotoView's picture: the base matrix fits the picture to the view (by the
 * scale type), the user's pinches and drags make the second matrix, and the view draws with both.
 */
public class PhotoViewAttacher {

    /**
     * Upper bound for the user's zoom. The lower bound is 1, the fitted size, and scaleBy enforces
     * both.
     */
    private static final float MAX_SCALE = 3f;

    private final ImageView view;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and pan. It is kept apart from the fit so that refitting in
     * update never loses them.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused on every draw as base followed by supp. It is handed to the view and is also what
     * getDrawMatrix returns.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean zoomable = true;
    private boolean doubleTapScaleEnable = true;
    private boolean flipEnable = true;
    /**
     * When set, onTouch returns false at once. No detector sees the event, and the pager's
     * interception is left as it was.
     */
    private boolean gesturesDisabled;
    private OnScaleChangedListener onScaleChangedListener;
    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;

    PhotoViewAttacher(ImageView view) {
        this.view = view;
        // MATRIX mode is needed for setImageMatrix in update to take effect. The fitting that
        // other scale types would do is done here by baseMatrix instead.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step arrives as a ratio to the previous step. scaleBy clamps it
                // before applying it around the fingers' focus point.
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning works only when zoomed in. At scale 1 the drag is still consumed but the
                // picture stays still, and onTouch lets a pager take the gesture.
                if (getScale() > 1f) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    update();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) onViewTapListener.onViewTap(PhotoViewAttacher.this.view, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapScaleEnable && zoomable) {
                    // Toggles between the fitted size and twice that size around the tap point. At
                    // 1.5 a double tap returns to 1; at 1 it goes to 2.
                    setScale(getScale() > 1f ? 1f : 2f, e.getX(), e.getY(), true);
                }
                // The listener is told of every double tap, whether or not zooming happened.
                if (onDoubleTapListener != null) onDoubleTapListener.onDoubleTapConfirmed();
                return true;
            }
        });
    }

    boolean onTouch(MotionEvent event) {
        if (gesturesDisabled) return false;
        // The pinch detector sees events only while zoom is allowed, so pinches are ignored
        // otherwise. Taps and scrolls still go through.
        if (zoomable) scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // At the normal scale a pager may flip the page when flipping is allowed.
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(!flipEnable || getScale() > 1f);
        }
        return true;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        // The factor is clamped so the result lands inside 1..MAX_SCALE. At scale 2.5, a factor of
        // 1.5 would give 3.75, so the factor becomes 3 / 2.5 = 1.2 and the scale ends at exactly
        // 3. At scale 1.2, a factor of 0.5 becomes 1 / 1.2, so the scale ends at 1.
        float scale = getScale() * factor;
        if (scale < 1f) factor = 1f / getScale();
        else if (scale > MAX_SCALE) factor = MAX_SCALE / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        update();
        // The listener gets the clamped factor, not the raw one from the detector.
        if (onScaleChangedListener != null) onScaleChangedListener.onScaleChange(factor, focusX, focusY);
    }

    /** Fits the picture to the view again and draws it with the user's zoom. */
    void update() {
        Drawable d = view.getDrawable();
        baseMatrix.reset();
        // Without a drawable of known size, or before the view is laid out, the base stays
        // identity. The picture is then drawn at its own size with only the user's zoom.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && view.getWidth() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, view.getWidth(), view.getHeight());
            // Only FIT_XY stretches the picture to fill the view. Every other scale type fits it
            // whole and centred.
            baseMatrix.setRectToRect(src, dst, scaleType == ImageView.ScaleType.FIT_XY
                    ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
        }
        drawMatrix.set(baseMatrix);
        // postConcat applies the user's matrix after the fit, so pan distances and pinch focus
        // points are in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        view.setImageMatrix(drawMatrix);
    }

    public Matrix getDrawMatrix() {
        return drawMatrix;
    }

    /** The user's zoom, 1 when none. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reads only the x scale of the user's matrix. All scaling here is uniform, so x and y
        // stay equal.
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        // Turns the wanted absolute scale into a factor on the current one. Unlike scaleBy, it
        // does not clamp and does not call the scale listener.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        update();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            // Turning zoom off drops any zoom and pan at once. Turning it back on leaves the
            // picture as it is.
            suppMatrix.reset();
            update();
        }
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        doubleTapScaleEnable = enable;
    }

    /** Whether a pager around the view may take the touches that flip pages. */
    public void setFlipEnable(boolean enable) {
        flipEnable = enable;
    }

    /** While drawing, the view's own touches are the drawing's and the picture stays still. */
    public void setGesturesDisabled(boolean disabled) {
        gesturesDisabled = disabled;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        onScaleChangedListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        onDoubleTapListener = listener;
    }
}
