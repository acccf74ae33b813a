package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baijiayun.glide.Glide;
import com.baijiayun.livecore.context.LPConstants;

/**
 * Shows one user's video: the engine's render view (holderView) and the partner's water mark
 * over it.
 */
public class LPVideoView extends FrameLayout {

    /** The engine's render view now shown. */
    public View holderView;
    private final ImageView waterMarkView;
    /**
     * Stored only. This class does not apply it to the render view.
     */
    private LPConstants.LPAspectRatio aspectRatio = LPConstants.LPAspectRatio.Fit;
    private LPConstants.LPVideoViewType preferredViewType = LPConstants.LPVideoViewType.SURFACE_VIEW;

    public LPVideoView(Context context) {
        this(context, null);
    }

    public LPVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waterMarkView = new ImageView(context);
        waterMarkView.setVisibility(INVISIBLE);
        waterMarkView.setAdjustViewBounds(true);
        // The water mark is added first. setHolderView inserts the render view at index 0, beneath
        // it.
        addView(waterMarkView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setHolderView(View view) {
        // The same view again is neither removed nor re-added.
        if (holderView == view) return;
        if (holderView != null) removeView(holderView);
        holderView = view;
        // A view with a parent makes addView throw, so it is taken from its old parent first.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        // Only a SurfaceView takes this; other render views ignore it.
        if (holderView instanceof SurfaceView) ((SurfaceView) holderView).setZOrderMediaOverlay(isMediaOverlay);
    }

    public LPConstants.LPAspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(LPConstants.LPAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** A mixed stream is shown as the view's own aspect ratio says. */
    public LPConstants.LPAspectRatio getMixModeAspectRatio() {
        return aspectRatio;
    }

    public LPConstants.LPVideoViewType getPreferredViewType() {
        return preferredViewType;
    }

    public void setPreferredViewType(LPConstants.LPVideoViewType preferredViewType) {
        this.preferredViewType = preferredViewType;
    }

    /** url: the water mark's picture; empty for none. */
    public void setWaterMark(String url) {
        // Null or empty clears the picture but leaves its visibility unchanged.
        if (url == null || url.isEmpty()) {
            waterMarkView.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(url).into(waterMarkView);
        }
    }

    /**
     * The water mark takes a tenth of the width the video fills in this view (the video keeps its
     * own aspect ratio inside the view).
     */
    public void resizeWaterMark(int videoHeight, int videoWidth) {
        // Before layout, or with no video size, the water mark keeps its width.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) return;
        // Example: a 1000x500 view and 1920x1080 video give scale min(0.52, 0.463) = 0.463. The
        // video is drawn 889 wide, so the water mark gets 88.
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        ViewGroup.LayoutParams lp = waterMarkView.getLayoutParams();
        // At least 1 px. The height follows the picture through adjustViewBounds.
        lp.width = Math.max(1, (int) (videoWidth * scale / 10));
        waterMarkView.setLayoutParams(lp);
    }

    public void setWaterMarkVisibility(int visibility) {
        waterMarkView.setVisibility(visibility);
    }
}
