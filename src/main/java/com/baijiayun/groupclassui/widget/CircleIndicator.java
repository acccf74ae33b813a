/*
 * Draws one gray circle per ViewPager page, centered in the view, with the current page filled and
 * the others outlined. setViewPager hooks page-selection and adapter-change listeners that only
 * invalidate, and onDraw reads the page count and current item afresh from the pager each time.
 */
package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots for the pages of a ViewPager, the current one filled.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener((@NonNull ViewPager pager, androidx.viewpager.widget.PagerAdapter oldAdapter,
                                              androidx.viewpager.widget.PagerAdapter newAdapter) -> invalidate());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // With zero or one page nothing is drawn.
        if (count <= 1) {
            return;
        }
        // All sizes follow the view: height 40 and width 200 with three pages give radius 10, a
        // gap of 30 between centers and start (200 - 60) / 2 = 70, so the centers sit at 70, 100
        // and 130.
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        float start = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(start + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
