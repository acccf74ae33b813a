/*
 * A FrameLayout that hosts one video render view plus an optional watermark overlay and keeps both
 * sized to the video. setVideoPlayer stores the player and builds the render from the
 * XML-configured type and aspect ratio, and setRenderType tears down and replaces the render view.
 * A BjyPlayer is bound to the render view directly; other players are attached when the render
 * reports its surface through mRenderCallback. Video dimensions and sample aspect ratio arrive
 * through onVideoSizeChange and are cached, so a render or watermark created later starts with
 * them.
 */
package com.baijiayun.videoplayer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.BjyPlayer;
import com.baijiayun.videoplayer.PlayerRenderTextureView;
import com.baijiayun.videoplayer.WaterMarkView;
import com.baijiayun.videoplayer.core.R;
import com.baijiayun.videoplayer.listeners.OnVideoSizeChangedListener;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.render.BJYRenderSurfaceView;
import com.baijiayun.videoplayer.render.IRender;
import com.baijiayun.videoplayer.render.RenderSurfaceView;
import com.baijiayun.videoplayer.render.RenderTextureView;

public class BJYPlayerView extends FrameLayout {

    private final static String TAG = "BJYPlayerView";

    // 0: TextureView, 1: SurfaceView
    private int mRenderType = 1;
    private IRender mRender;
    private OnVideoSizeChangedListener videoSizeChangedListener;

    /**
     * Stored as an AspectRatio ordinal, as read from the aspect_ratio attribute, and turned back
     * into the enum in init.
     */
    private int mAspectRatio = AspectRatio.AspectRatio_16_9.ordinal();
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Sample aspect ratio numerator and denominator, passed on to the render and the watermark.
     */
    private int mVideoSarNum;
    private int mVideoSarDen;

    private IPlayer internalPlayer;
    private WaterMarkView watermarkView;


    /**
     * Holder from the latest onSurfaceCreated; cleared on destroy and when the render is replaced,
     * so bindRender does nothing without a live surface.
     */
    private IRender.IRenderHolder mRenderHolder;
    private IRender.IRenderCallback mRenderCallback = new IRender.IRenderCallback() {

        @Override
        public void onSurfaceChanged(IRender.IRenderHolder holder, int format, int w, int h) {

            if (watermarkView != null) {
                watermarkView.setContainerSize(w, h);
                watermarkView.updateVideoSize(mVideoWidth, mVideoHeight);
                watermarkView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                watermarkView.refresh();
            }
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(w, h);
            }

        }

        @Override
        public void onSurfaceCreated(IRender.IRenderHolder holder, int w, int h) {
            BJLog.d(TAG, "onSurfaceCreated : width = " + w + ", height = " + h);
            // Kept so bindRender can bind the current internalPlayer again later.
            mRenderHolder = holder;
            bindRenderHolder(mRenderHolder);
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(w, h);
            }
        }

        @Override
        public void onSurfaceDestroy(IRender.IRenderHolder holder) {
            BJLog.d(TAG, "onSurfaceDestroy...");
            mRenderHolder = null;
        }

    };

    public BJYPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public BJYPlayerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BJYPlayerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both attributes are optional; without them the field defaults of 16:9 and SurfaceView
        // remain.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BJVideoView, 0, 0);
        if (typedArray.hasValue(R.styleable.BJVideoView_aspect_ratio)) {
            mAspectRatio = typedArray.getInt(R.styleable.BJVideoView_aspect_ratio, AspectRatio.AspectRatio_16_9.ordinal());
        }
        if (typedArray.hasValue(R.styleable.BJVideoView_render_type)) {
            mRenderType = typedArray.getInt(R.styleable.BJVideoView_render_type, 1);
            // Applied only when render_type is set, since the default is already SurfaceView.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // force SurfaceView when old device
                mRenderType = 1;
            }
        }

        // TypedArray instances are pooled, so this one is handed back once read.
        typedArray.recycle();
    }

    /**
     * On the first call mRender is null, so setRenderType builds a render; later calls with the
     * same type keep the existing one. The attribute value must be a valid AspectRatio ordinal.
     */
    private void init() {
        setRenderType(mRenderType);
        setAspectRatio(AspectRatio.values()[mAspectRatio]);
    }

    /**
     * Also drops the size listener, so setOnVideoSizeListener has to be called again after each
     * render change.
     */
    private void releaseRender() {
        if (mRender != null) {
            mRender.release();
            mRender = null;
        }
        if (videoSizeChangedListener != null) {
            videoSizeChangedListener = null;
        }
    }

    /**
     * Does nothing while no surface exists; onSurfaceCreated calls it once one does.
     */
    private void bindRenderHolder(IRender.IRenderHolder holder) {
        if (holder != null) {
            holder.bindPlayer(internalPlayer);
        }
    }

    public void bindRender() {
        bindRenderHolder(mRenderHolder);
    }

    int getVideoHeight() {
        return mVideoHeight;
    }

    int getVideoWidth() {
        return mVideoWidth;
    }

    /**
     * Caches the size even when no render exists yet, so setRenderType can apply it to a render
     * created later.
     */
    public void onVideoSizeChange(int width, int height, int sarNum, int sarDen) {
        mVideoWidth = width;
        mVideoHeight = height;
        mVideoSarNum = sarNum;
        mVideoSarDen = sarDen;

        if (mRender != null) {
            mRender.updateVideoSize(mVideoWidth, mVideoHeight);
            mRender.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        }

        if (watermarkView != null) {
            watermarkView.updateVideoSize(width, height);
            watermarkView.setVideoSampleAspectRatio(sarNum, sarDen);
            watermarkView.refresh();
        }

    }


    /**
     * The ratio is not stored, so a render built later by setRenderType does not receive it unless
     * this is called again.
     */
    public void setAspectRatio(AspectRatio aspectRatio) {
        if (mRender != null) {
            mRender.updateAspectRatio(aspectRatio);
        }
        if (watermarkView != null) {
            watermarkView.updateAspectRatio(aspectRatio);
        }
    }

    public void setOnVideoSizeListener(OnVideoSizeChangedListener videoSizeChangedListener) {
        this.videoSizeChangedListener = videoSizeChangedListener;
    }

    public void setRenderType(int renderType) {
        setRenderType(renderType, false);
    }

    public void setRenderType(int renderType, boolean force) {
        // Returns early only when the type is unchanged, a render exists and force is false;
        // otherwise the old render is released and rebuilt.
        if (!(mRenderType != renderType || mRender == null || force)) {
            return;
        }

        releaseRender();

        mRenderType = renderType;
        // BjyPlayer is bound straight to the render view. Other players get their surface
        // through the holder in onSurfaceCreated.
        if (internalPlayer instanceof BjyPlayer) {
            if (renderType == 0) {
                PlayerRenderTextureView renderView = new PlayerRenderTextureView(getContext());
                renderView.bindPlayer(internalPlayer);
                mRender = renderView;
            } else {
                BJYRenderSurfaceView renderSurfaceView = new BJYRenderSurfaceView(getContext());
                renderSurfaceView.bindPlayer(internalPlayer);
                mRender = renderSurfaceView;
            }
        } else {
            if (renderType == 0) {
                RenderTextureView renderTextureView = new RenderTextureView(getContext());
                renderTextureView.setTakeOverSurfaceTexture(true);
                mRender = renderTextureView;
            } else if (renderType == 1) {
                RenderSurfaceView renderSurfaceView = new RenderSurfaceView(getContext());
                mRender = renderSurfaceView;
            }
        }
        // The old holder belongs to the released render, so it is dropped and the player's surface
        // cleared until the new render reports one; internalPlayer must already be set when this
        // runs.
        mRenderHolder = null;
        internalPlayer.setSurface(null);

        mRender.setRenderCallback(mRenderCallback);
        mRender.updateVideoSize(mVideoWidth, mVideoHeight);
        mRender.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        // Clearing the children removes the old render view and the watermark; the watermark is
        // added back after the render so it draws on top.
        removeAllViews();
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mRender.getRenderView(), layoutParams);

        if (watermarkView != null) {
            watermarkView.updateVideoSize(mVideoWidth, mVideoHeight);
            watermarkView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            // Here the watermark uses FIT_PARENT whatever ratio was given to setAspectRatio.
            watermarkView.updateAspectRatio(AspectRatio.AspectRatio_FIT_PARENT);
            watermarkView.refresh();
            addView(watermarkView);
        }
    }

    public void setVideoPlayer(IPlayer videoPlayer) {
        this.internalPlayer = videoPlayer;
        init();
    }


    /**
     * Shows the watermark only when it has a URL and a position that is neither empty nor "0";
     * otherwise any existing overlay is removed and discarded.
     */
    public void showWaterMark(VideoItem.WaterMark waterMark) {

        if (waterMark != null
                && !TextUtils.isEmpty(waterMark.url)
                && !TextUtils.isEmpty(waterMark.pos)
                && !"0".equals(waterMark.pos)) {

            if (watermarkView == null) {
                watermarkView = new WaterMarkView(getContext());
            } else {
                // Detached first so the addView below does not receive a view that already has a
                // parent.
                removeView(watermarkView);
            }
            watermarkView.setWaterMark(waterMark);
            // Uses the current layout size, which is 0 before the first layout pass;
            // onSurfaceChanged later supplies the surface size.
            watermarkView.setContainerSize(getWidth(), getHeight());

            watermarkView.updateVideoSize(mVideoWidth, mVideoHeight);
            watermarkView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            watermarkView.refresh();
            addView(watermarkView);
        } else {
            if (watermarkView != null) {
                if (this == watermarkView.getParent()) {
                    removeView(watermarkView);
                }
                watermarkView = null;
            }
        }
    }
}
