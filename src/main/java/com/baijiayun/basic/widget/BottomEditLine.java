/*
 * Draws the strip under an input field, either as a line or as a solid block depending on the
 * enabled state. Both paints are built once in the constructor, and onDraw picks one of them each
 * time it runs, using the measured size for the drawn extent.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.baijiayun.basic.R;
import com.baijiayun.basic.utils.DensityUtil;

//输入框底部的线，不可用时绘制为色块
public class BottomEditLine extends View {

    private Paint normalPaint = new Paint();
    /**
     * Used only when the view is disabled, filling it with the main background color.
     */
    private Paint focusPaint;

    public BottomEditLine(Context context) {
        this(context, null);
    }

    public BottomEditLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomEditLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setColor(getContext().getResources().getColor(R.color.common_line_color3));

        focusPaint = new Paint();
        focusPaint.setAntiAlias(true);
        focusPaint.setStyle(Paint.Style.FILL);
        focusPaint.setColor(getContext().getResources().getColor(R.color.main_bg));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEnabled()) {
            // When enabled, draws a line from (0, 1dp) to (measured width, 1dp) in the light line
            // color.
            canvas.drawLine(0, DensityUtil.dp2px(1.0F), getMeasuredWidth(), DensityUtil.dp2px(1.0F), normalPaint);
        } else {
            // Covers the full measured area from the top-left corner, so the block fills the whole
            // view.
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), focusPaint);
        }
    }
}
