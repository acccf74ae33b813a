/*
 * Resizes an image view after normal measuring, using a mode and scale factors read from XML
 * attributes when the view is built. All three constructors chain to the one that reads the
 * attributes, and onMeasure then replaces the measured size with one of three rules: height from
 * width, width from height, or both sizes as fractions of the screen width. Without a mode
 * attribute the measured size is left as the superclass set it.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.basic.R;
import com.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.refresh.util.DensityUtil;

public class AdapterImageView extends AppCompatImageView {

    private static final int ADAPTER_MODE_WIDTH = 0;//乘以宽度scale作为高度,图片等宽高不变
    private static final int ADAPTER_MODE_HEIGHT = 1;//乘以高度scale作为宽度,图片等宽高不变
    private static final int ADAPTER_MODE_SCREEN_WIDTH = 2;//乘以宽度scale作为宽度 乘以高度scale作为高度
    private static final int ADAPTER_MODE_NONE = -1;//不处理
    private int adapterMode = ADAPTER_MODE_NONE;
    private float adapterScale;
    private float adapterWidthScale;
    private float adapterHeightScale;
    private int currRound = DensityUtil.dp2pxStatic(10.0F);//圆角显示

    public AdapterImageView(Context context) {
        this(context, null);
    }

    public AdapterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttrs(context, attrs, defStyleAttr);
    }

    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdapterImageView, defStyleAttr, 0);
        // A missing attribute falls back to -1, which equals ADAPTER_MODE_NONE, so onMeasure keeps
        // the normal size.
        adapterMode = typedArray.hasValue(R.styleable.AdapterImageView_adapter_mode) ? typedArray.getInt(R.styleable.AdapterImageView_adapter_mode, -1) : -1;
        adapterScale = typedArray.hasValue(R.styleable.AdapterImageView_adapter_scale) ? typedArray.getFloat(R.styleable.AdapterImageView_adapter_scale, 1.0f) : 1.0f;
        // These two default to 0 when absent, unlike adapterScale, so screen-width mode without
        // them measures that side as 0.
        adapterWidthScale = typedArray.hasValue(R.styleable.AdapterImageView_adapter_width_scale) ? typedArray.getFloat(R.styleable.AdapterImageView_adapter_width_scale, 1.0f) : 0;
        adapterHeightScale = typedArray.hasValue(R.styleable.AdapterImageView_adapter_height_scale) ? typedArray.getFloat(R.styleable.AdapterImageView_adapter_height_scale, 1.0f) : 0;
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so the measured sizes it reads are already set.
        if (adapterMode != ADAPTER_MODE_NONE) {
            int actualWidth = getMeasuredWidth();
            int actualHeight = getMeasuredHeight();
            if (adapterMode == ADAPTER_MODE_WIDTH) {
                // Example: measured width 300 with adapterScale 0.5 gives height 150; the int cast
                // truncates toward zero.
                actualHeight = (int) (getMeasuredWidth() * adapterScale);
            } else if (adapterMode == ADAPTER_MODE_HEIGHT) {
                actualWidth = (int) (getMeasuredHeight() * adapterScale);
            } else if (adapterMode == ADAPTER_MODE_SCREEN_WIDTH) {
                // Both sides scale the screen width, not the screen height; a 1080 screen with
                // scales 0.5 and 0.25 gives 540 by 270.
                actualWidth = (int) (ScreenUtils.getScreenWidth() * adapterWidthScale);
                actualHeight = (int) (ScreenUtils.getScreenWidth() * adapterHeightScale);
            }
            setMeasuredDimension(actualWidth, actualHeight);
        }
    }

    /**
     * 设置缩放比例
     */
    public void setAdapterScale(float scale) {
        // Only stores the value, which is read on the next measure pass; nothing here requests a
        // new layout.
        adapterScale = scale;
    }

}
