/*
 * Callers set the video size, sample aspect ratio and mode, then call doMeasure with the view's
 * measure specs and read the two measured values. Nothing is measured before doMeasure runs, so
 * both getters return 0 until then.
 */
package com.baijiayun.videoplayer;

import android.view.View;

import com.baijiayun.videoplayer.render.AspectRatio;

/**
 * Works out the size of the video inside the space a view is given, from the video's size, its
 * sample aspect ratio and the chosen AspectRatio.
 */
public class VideoMeasureHelper {
    private int videoWidth, videoHeight, sarNum, sarDen;
    private int measuredWidth, measuredHeight;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Match and fill modes, and a zero dimension, take the whole given space; the zero check
        // also keeps the later width / height division off a zero height.
        if (aspectRatio == AspectRatio.AspectRatio_MATCH_PARENT || aspectRatio == AspectRatio.AspectRatio_FILL_PARENT
                || width == 0 || height == 0) {
            measuredWidth = width;
            measuredHeight = height;
            return;
        }
        float videoRatio;
        if (aspectRatio == AspectRatio.AspectRatio_16_9) {
            videoRatio = 16f / 9f;
        } else if (aspectRatio == AspectRatio.AspectRatio_4_3) {
            videoRatio = 4f / 3f;
        } else if (videoWidth > 0 && videoHeight > 0) {
            // Display ratio is pixel ratio times sample ratio: 720x576 with SAR 16:15 gives 1.25 ×
            // 16/15 ≈ 1.333.
            videoRatio = (float) videoWidth / videoHeight;
            if (sarNum > 0 && sarDen > 0) {
                videoRatio = videoRatio * sarNum / sarDen;
            }
        } else {
            // With no fixed ratio and no known video size, the whole given space is used.
            measuredWidth = width;
            measuredHeight = height;
            return;
        }
        // Origin keeps the raw pixel size, not the SAR-corrected one, when it fits both ways;
        // otherwise it scales like fit.
        if (aspectRatio == AspectRatio.AspectRatio_ORIGIN && videoWidth <= width && videoHeight <= height) {
            measuredWidth = videoWidth;
            measuredHeight = videoHeight;
        } else if ((float) width / height > videoRatio) {
            measuredHeight = height;
            measuredWidth = (int) (height * videoRatio);
        } else {
            measuredWidth = width;
            measuredHeight = (int) (width / videoRatio);
        }
    }
}
