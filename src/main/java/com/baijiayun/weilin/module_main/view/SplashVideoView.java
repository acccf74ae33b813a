/*
 * VideoView that always takes the full width and height its parent's measure specs offer.
 */
package com.baijiayun.weilin.module_main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * 按照需要制定的VideoView, 本ViewVideo全屏显示
 *
 */

public class SplashVideoView extends VideoView {

    public SplashVideoView(Context context) {
        // The given context is passed on, so dialogs and the layout theme can use it.
        super(context);
    }

    public SplashVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // VideoView's own measuring fits the video's aspect ratio; replacing that result with the
        // raw spec sizes makes the view fill the offered area whatever the video's shape.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(size, height);
    }
}
