/*
 * Draws a quiz result as a bar chart. The setters only store their values, and the chart shows
 * them on its next draw. onDraw first writes the count and rate text centred at the top. It then
 * splits the width into equal slots, one per option. Each bar is half a slot wide and grows up
 * from a baseline to a height scaled from its percentage. The option label goes under each bar and
 * the rounded percentage above it.
 */
package com.baijiayun.liveuibase.toolbox.answerer.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The quiz result as bars: one bar per option, its height the percentage of submitters who chose
 * it, the right options in the product colour; the submit count and the right rate above.
 */
public class AnswererBarChart extends View {
    private String[] horizontalAxis = new String[0];
    private float[] dataList = new float[0];
    private List<String> selectedAxis = new ArrayList<>();
    private String countString = "";
    private String rateString = "";
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnswererBarChart(Context context) {
        this(context, null);
    }

    public AnswererBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(DisplayUtils.dip2px(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
    }

    public void setHorizontalAxis(String[] horizontalAxis) {
        this.horizontalAxis = horizontalAxis;
    }

    /** Percentages, 0 to 100, in the order of the axis. */
    public void setDataList(float[] dataList) {
        this.dataList = dataList;
    }

    /** The labels of the right options. */
    public void setSelectedAxis(List<String> selectedAxis) {
        this.selectedAxis = selectedAxis;
    }

    public void setCountString(String countString) {
        this.countString = countString;
    }

    public void setRateString(String rateString) {
        this.rateString = rateString;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only as many bars as both arrays can fill are drawn, so 4 labels with 3 values give 3
        // bars. With none, only the header text is drawn.
        int count = Math.min(horizontalAxis.length, dataList.length);
        // The row height used for every text line is 1.5 times the text size. For example, a text
        // size of 24px gives 36px rows.
        float textHeight = textPaint.getTextSize() * 1.5f;
        canvas.drawText(countString + "  " + rateString, getWidth() / 2f, textHeight, textPaint);
        if (count == 0) {
            return;
        }
        // Bars live between two text rows from the top, which leaves room for the header and a
        // percentage label, and one row above the bottom, which is kept for the axis labels.
        float top = textHeight * 2;
        float bottom = getHeight() - textHeight;
        float slot = getWidth() / (float) count;
        int product = ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color);
        for (int i = 0; i < count; i++) {
            float centerX = slot * i + slot / 2;
            // The value is clamped to 0..100 before scaling. With top 72, bottom 364 and a value
            // of 50, barTop = 364 - 292 * 0.5 = 218. A value of 130 is drawn as a full bar.
            float barTop = bottom - (bottom - top) * Math.max(0, Math.min(100, dataList[i])) / 100f;
            // The match is by label text, so an option is coloured only if its exact label is in
            // the selected list.
            barPaint.setColor(selectedAxis.contains(horizontalAxis[i]) ? product : Color.GRAY);
            // The bar spans a quarter slot on each side of the centre. With a 100px slot centred
            // at 50, it runs from 25 to 75.
            canvas.drawRect(centerX - slot / 4, barTop, centerX + slot / 4, bottom, barPaint);
            canvas.drawText(horizontalAxis[i], centerX, getHeight() - textHeight / 4, textPaint);
            // The label shows the unclamped value rounded, while the bar height uses the clamped
            // one.
            canvas.drawText(Math.round(dataList[i]) + "%", centerX, barTop - textHeight / 4, textPaint);
        }
    }
}
