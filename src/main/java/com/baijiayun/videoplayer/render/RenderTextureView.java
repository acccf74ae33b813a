/*
 * TextureView render that turns SurfaceTexture lifecycle calls into IRenderCallback events and
 * sizes itself through VideoMeasureHelper. Each event's holder, given a player, sets a Surface
 * built over the current texture, or null on destroy. The update methods feed ratio and video size
 * into the helper before requesting layout.
 */
package com.baijiayun.videoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.baijiayun.videoplayer.VideoMeasureHelper;

/**
 * A TextureView render: its holder gives a player a Surface over the texture. With take-over on,
 * the texture outlives the view's detach so playback can go on into the next render.
 */
public class RenderTextureView extends TextureView implements IRender {
    private final VideoMeasureHelper measureHelper = new VideoMeasureHelper();
    private IRenderCallback renderCallback;
    /**
     * False by default, so a destroyed texture is released with the view; it must be set before
     * the texture is destroyed to count.
     */
    private boolean takeOverSurfaceTexture;

    public RenderTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (renderCallback != null) {
                    // Each bind wraps the texture in a new Surface, so binding twice gives the
                    // player two Surface objects over one texture.
                    renderCallback.onSurfaceCreated(player -> player.setSurface(new Surface(surface)), width, height);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (renderCallback != null) {
                    // The texture listener gives no pixel format, so format goes as 0.
                    renderCallback.onSurfaceChanged(player -> player.setSurface(new Surface(surface)), 0, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (renderCallback != null) {
                    renderCallback.onSurfaceDestroy(player -> player.setSurface(null));
                }
                // Per TextureView, returning true lets the view release the SurfaceTexture.
                // Returning false, with take-over on, keeps the texture alive for whoever still
                // holds it, such as a player drawing into it.
                return !takeOverSurfaceTexture;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void setTakeOverSurfaceTexture(boolean takeOverSurfaceTexture) {
        this.takeOverSurfaceTexture = takeOverSurfaceTexture;
    }

    @Override
    public void setRenderCallback(IRenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    public void updateAspectRatio(AspectRatio aspectRatio) {
        measureHelper.setAspectRatio(aspectRatio);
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
        // Only drops the callback; later texture events still return the take-over answer.
        renderCallback = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }
}
