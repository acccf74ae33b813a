/*
 * Shows a watermark image in one corner of the displayed video. The caller sets the container
 * size, the watermark, and the video size and aspect ratio, then calls refresh. refresh measures
 * the video area inside the container with VideoMeasureHelper and loads the bitmap through Glide
 * on first use, keeping it afterwards. applyLayout then sizes and places the view with FrameLayout
 * params.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.util.Utils;

public class WaterMarkView extends AppCompatImageView {

    /**
     * Size of the parent area, set by setContainerSize. refresh measures the video against it, so
     * it must be set first.
     */
    private int containerWidth, containerHeight;
    private VideoMeasureHelper videoMeasurer = new VideoMeasureHelper();
    /**
     * Measured video size inside the container. While either side is 0, the margins are taken from
     * the container edges instead.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private Bitmap bitmap;
    private FrameLayout.LayoutParams watermarkParams;
    private VideoItem.WaterMark waterMark;

    public WaterMarkView(Context context) {
        super(context);
    }


    /**
     * Needs both bitmap and waterMark to be non-null. Each side of the image is capped at a
     * twentieth of the container, used as dp and then converted to px. For example, a 1080 px wide
     * container and a 200 px bitmap give min(200, 54) = 54 dp.
     */
    private void applyLayout() {
        int dpWidth = Math.min(bitmap.getWidth(), containerWidth / 20);
        int dpHeight = Math.min(bitmap.getHeight(), containerHeight / 20);

        BJLog.d("watermark", "superContainerWidth=" + containerWidth + ", superContainerHeight=" + containerHeight + ", dpWidth=" + dpWidth + ", dpHeight=" + dpHeight);
        if (watermarkParams == null) {
            watermarkParams = new FrameLayout.LayoutParams(Utils.dip2px(getContext(), dpWidth), Utils.dip2px(getContext(), dpHeight));
        } else {
            watermarkParams.width = Utils.dip2px(getContext(), dpWidth);
            watermarkParams.height = Utils.dip2px(getContext(), dpHeight);
        }

        int videoWaterMarkTop;
        int videoWaterMarkLeft;
        // The inset is the gap beside the video plus a 32nd of the container. For a 1080x720
        // container and 960x540 video, left = 60 + 33 = 93 and top = 90 + 22 = 112. The gap is
        // split evenly on both sides, so the same values serve as the right and bottom margins.
        if (videoHeight > 0 && videoWidth > 0) {
            videoWaterMarkLeft = (containerWidth - videoWidth) / 2 + containerWidth / 32;
            videoWaterMarkTop = (containerHeight - videoHeight) / 2 + containerHeight / 32;
        } else {
            videoWaterMarkTop = containerHeight / 32;
            videoWaterMarkLeft = containerWidth / 32;
        }

        switch (waterMark.pos) {
            case "1":
                //左上角
                this.watermarkParams.setMargins(videoWaterMarkLeft, videoWaterMarkTop, 0, 0);
                this.watermarkParams.gravity = Gravity.START | Gravity.TOP;
                break;
            case "2":
                //右上角
                this.watermarkParams.setMargins(0, videoWaterMarkTop, videoWaterMarkLeft, 0);
                this.watermarkParams.gravity = Gravity.END | Gravity.TOP;
                break;
            case "3":
                //右下角
                this.watermarkParams.setMargins(0, 0, videoWaterMarkLeft, videoWaterMarkTop);
                this.watermarkParams.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            case "4":
                //左下角
                this.watermarkParams.setMargins(videoWaterMarkLeft, 0, 0, videoWaterMarkTop);
                this.watermarkParams.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            // Any pos other than "1" to "4" leaves the view unchanged: no bitmap and no new
            // params.
            default:
                return;
        }
        setImageBitmap(bitmap);
        setLayoutParams(watermarkParams);
        // Sets the params again on a later turn of the message loop, after any layout pass in
        // progress.
        post(new Runnable() {
            @Override
            public void run() {
                setLayoutParams(watermarkParams);
            }
        });
    }

    /**
     * Measures with AT_MOST specs so the video fits within the container. Until a load has
     * delivered a bitmap, each call starts a Glide load; after that, the cached bitmap is laid out
     * again at once.
     */
    public void refresh() {
        videoMeasurer.doMeasure(
                View.MeasureSpec.makeMeasureSpec(containerWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(containerHeight, View.MeasureSpec.AT_MOST));
        videoWidth = videoMeasurer.getMeasuredWidth();
        videoHeight = videoMeasurer.getMeasuredHeight();

        if (bitmap == null) {
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bitmap = resource;
                    applyLayout();
                }
            };
            Glide.with(this).asBitmap().load(this.waterMark.url).into(target);
        } else {
            applyLayout();
        }
    }


    public void setContainerSize(int containerWidth, int containerHeight) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    public void setVideoSampleAspectRatio(int videoAnamorphicWidth, int videoAnamorphicHeight) {
        this.videoMeasurer.setVideoSampleAspectRatio(videoAnamorphicWidth, videoAnamorphicHeight);
    }

    public void updateAspectRatio(AspectRatio aspectRatio) {
        this.videoMeasurer.setAspectRatio(aspectRatio);
    }

    public void updateVideoSize(int videoWidth, int videoHeight) {
        this.videoMeasurer.setVideoSize(videoWidth, videoHeight);
    }

    public void setWaterMark(VideoItem.WaterMark waterMark) {
        this.waterMark = waterMark;
    }
}
