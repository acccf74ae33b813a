// Stand-in for the imuxuan floatingview fork (not served): the video window, a small player view
// and a close button.
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.widget.BJYPlayerView;

public class VideoFloatingView extends FloatingMagnetView {
    private final BJYPlayerView videoView;
    private final Button closeButton;

    public VideoFloatingView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        videoView = new BJYPlayerView(context);
        addView(videoView, new FrameLayout.LayoutParams((int) (192 * density), (int) (108 * density)));
        closeButton = new Button(context);
        closeButton.setText("关闭");
        addView(closeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public BJYPlayerView getVideoView() {
        return videoView;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setOnVideoClickListener(View.OnClickListener listener) {
        videoView.setOnClickListener(listener);
    }
}
