/*
 * Horizontal progress bar that overlays the current percentage as text above the bar, with a small
 * downward triangle beneath the text. Both sit at the x position matching the current progress.
 * init applies the theme's product color to the text, the triangle and the progress and
 * secondary-progress layers, and fixes the padding that onDraw relies on. onDraw lets the bar draw
 * itself and then paints the overlay. The two setters recolor either the overlay or the bar from
 * color strings.
 */
package com.baijiayun.liveuibase.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

public class ProgressBarWithNumber extends ProgressBar {

    private static final int TEXT_SIZE_IN_SP = 14;
    private static final int DEFAULT_PADDING_IN_DP = 20;//进度条左右padding值

    /**
     * Triangle sizes are in dp and are converted to pixels in init.
     */
    private static final int DEFAULT_TRIANGLE_HALF_WIDTH = 3;
    private static final int DEFAULT_TRIANGLE_HEIGHT = 3;
    private static final int DEFAULT_PADDING_TOP_IN_DP = 20;//进度条上间距值

    protected Paint mTextPaint;
    /**
     * Pixel value used both as left and right padding and as the x offset in onDraw, so the
     * overlay lines up with the bar's track.
     */
    private int padding;

    protected Paint trianglePaint;
    private int triangleHalfW;// 三角形底边一半的长度
    private int triangleH;// 三角形高
    private Path trianglePath;


    public ProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DisplayUtils.sp2px(getContext(), TEXT_SIZE_IN_SP));

        padding = DisplayUtils.dip2px(getContext(), DEFAULT_PADDING_IN_DP);
        // The top padding leaves room for the text above the bar. This call replaces any padding
        // set from XML attributes.
        setPadding(padding, DisplayUtils.dip2px(getContext(), DEFAULT_PADDING_TOP_IN_DP), padding, 0);

        trianglePaint = new Paint();
        trianglePaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color));
        trianglePaint.setAntiAlias(true);
        trianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        triangleH = DisplayUtils.dip2px(getContext(), DEFAULT_TRIANGLE_HEIGHT);
        triangleHalfW = DisplayUtils.dip2px(getContext(), DEFAULT_TRIANGLE_HALF_WIDTH);
        trianglePath = new Path();

        // Each call sets the software layer type with the given paint, so the paint passed last is
        // the layer paint in effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, trianglePaint);

        // Requires the progress drawable to be a LayerDrawable that has both progress and
        // secondaryProgress layers; otherwise the cast or the setColorFilter calls throw.
        LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        Drawable progressDrawable2 = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
        int progressBarColor = ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color);
        // SRC_IN replaces each layer's color while keeping its shape and alpha.
        progressDrawable.setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN);
        progressDrawable2.setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fraction of max that fixes the marker position, for example progress 30 of max 100 gives
        // 0.3. The label is the raw progress value with a percent sign appended.
        float progressPercentage = getProgress() * 1.0f / getMax();
        String text = getProgress() + "%";
        //measure the text width
        float textWidth = mTextPaint.measureText(text);

        // Ascent is negative and descent positive, so the sum is negative. For example, ascent -30
        // and descent 8 give -22, which places the baseline at y = 24.
        float textHeight = (mTextPaint.descent() + mTextPaint.ascent());

        // Offset along the track between the paddings. For example, width 440 and padding 20 give
        // a 400 px track, times 0.3 is 120, so the text is centred at x = 140.
        float xPos = ((getWidth() - padding * 2) * progressPercentage);
        canvas.drawText(text, padding + xPos - (textWidth * 0.5f), -textHeight + 2, mTextPaint);

        // Tip of the triangle; its base is triangleH higher, so it points down. For example,
        // height 60 and triangleH 6 put the tip at 48 and the base at 42.
        float top = getHeight() - triangleH * 2;
        //draw triangle, pointing down at the current progress
        trianglePath.reset();
        trianglePath.moveTo(padding + xPos, top);
        trianglePath.lineTo(padding + xPos - triangleHalfW, top - triangleH);
        trianglePath.lineTo(padding + xPos + triangleHalfW, top - triangleH);
        trianglePath.lineTo(xPos + padding, top);
        trianglePath.close();
        canvas.drawPath(trianglePath, trianglePaint);
    }

    /**
     * 进度条文字和三角颜色修改逻辑
     */
    public void setDescColor(String descColor) {
        // Null or empty restores the theme color for both the text and the triangle.
        if (TextUtils.isEmpty(descColor)) {
            mTextPaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color));
            trianglePaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color));
        } else {
            try {
                // Color.parseColor throws IllegalArgumentException for an unknown string. If the
                // first parse fails, neither paint changes. The new color appears on the next
                // draw, since nothing here invalidates the view.
                mTextPaint.setColor(Color.parseColor(descColor));
                trianglePaint.setColor(Color.parseColor(descColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 修改进度条颜色
     * */
    public void setProgressBarColor(String value) {
        // An empty value is ignored. Unlike in setDescColor, a parse error here is not caught and
        // propagates to the caller.
        if (!TextUtils.isEmpty(value)) {
            LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
            Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            Drawable progressDrawable2 = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
            progressDrawable.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_IN);
            progressDrawable2.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_IN);
        }
    }
}
