/*
 * SurfaceView render that forwards its SurfaceHolder lifecycle to the IRenderCallback and sizes
 * itself through VideoMeasureHelper. Each surface event hands the callback a holder that, given a
 * player, points that player's display at this view's SurfaceHolder. The update methods feed
 * ratio, video size and sample ratio into the helper and request a new layout, so onMeasure
 * applies them.
 */
package com.baijiayun.videoplayer.render;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.baijiayun.videoplayer.VideoMeasureHelper;

/**
 * A SurfaceView render: its holder gives a player the surface holder; the view sizes itself to the
 * video.
 */
public class RenderSurfaceView extends SurfaceView implements IRender {
    private final VideoMeasureHelper measureHelper = new VideoMeasureHelper();
    /**
     * Null until set and again after release; surface events that arrive then reach nobody.
     */
    private IRenderCallback renderCallback;

    public RenderSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (renderCallback != null) {
                    // SurfaceHolder gives no size at creation, so width and height go as 0;
                    // surfaceChanged brings the real ones.
                    renderCallback.onSurfaceCreated(player -> player.setDisplay(holder), 0, 0);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (renderCallback != null) {
                    renderCallback.onSurfaceChanged(player -> player.setDisplay(holder), format, width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (renderCallback != null) {
                    renderCallback.onSurfaceDestroy(player -> player.setDisplay(holder));
                }
            }
        });
    }

    @Override
    public void setRenderCallback(IRenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    public void updateAspectRatio(AspectRatio aspectRatio) {
        measureHelper.setAspectRatio(aspectRatio);
        // Layout reruns onMeasure, where the helper turns the new ratio into the view's size.
        requestLayout();
    }

    @Override
    public void updateVideoSize(int videoWidth, int videoHeight) {
        measureHelper.setVideoSize(videoWidth, videoHeight);
        requestLayout();
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        measureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
        requestLayout();
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void release() {
        // Only drops the callback; the holder callback stays registered but stops forwarding.
        renderCallback = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }
}
