/*
 * Draws a single stroked circle in a border colour and always measures itself as a fixed square of
 * size pixels, whatever the parent allows. The colour comes from the sticker style attribute when
 * set, otherwise from a colour resource.
 */
package com.netease.insightar.commonbase.widgets.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.insightar.R;
import com.netease.insightar.commonbase.util.DeviceUtils;

public class RingView extends View {

    private Paint paint;
    private int size;
    private int padding;
    private int borderColor;

    /**
     * Used when the view is created in code; the default border color applies.
     */
    public RingView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors end here, so the size, paint and border colour are set up the same
     * way however the view is created.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        size = DeviceUtils.dpToPx(context, 60);
        padding = DeviceUtils.dpToPx(context, 5);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is 10 raw pixels and is not scaled by screen density.
        paint.setStrokeWidth(10);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.insight_sticker_style_attrs, 0, 0);
        if (array != null) {
            // hasValue tells an explicit attribute apart from an absent one, so the resource
            // colour is used only when the layout sets none.
            if (array.hasValue(R.styleable.insight_sticker_style_attrs_insight_select_border_color)) {
                borderColor = array.getColor(R.styleable.insight_sticker_style_attrs_insight_select_border_color, borderColor);
            } else {
                borderColor = context.getResources().getColor(R.color.insight_default_select_border_color);
            }
            array.recycle();
        }
        paint.setColor(borderColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If size is 120 px, the circle is centred at (60, 62) with radius 54, so the 10 px stroke
        // spans radii 49 to 59.
        canvas.drawCircle(size / 2, size / 2 + 2, size / 2 - 1 - 5, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The fixed size replaces whatever super.onMeasure computed from the parent's constraints.
        setMeasuredDimension(size, size);
    }
}
