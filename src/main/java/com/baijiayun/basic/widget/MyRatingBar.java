/*
 * Builds a horizontal row of five 16dp image children, 4dp apart, and shows a grade by lighting
 * the first stars. A tap on a star sets the grade to that star's one-based number, but only while
 * the bar itself reports clickable. setStar keeps the exact float for getStar and rounds it only
 * to choose the images.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baijiayun.basic.R;
import com.baijiayun.basic.utils.DensityUtil;

/**
 * Five stars showing a grade; while clickable, a tap on a star sets the grade to it.
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private float star;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = DensityUtil.dp2px(16);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = DensityUtil.dp2px(4);
            // Each listener captures its own one-based grade, so a tap on the third star sets 3,
            // not the loop's final index.
            final int grade = i + 1;
            starView.setOnClickListener(v -> {
                if (isClickable()) {
                    setStar(grade);
                }
            });
            addView(starView, params);
        }
        // All stars start off, so every child has an image before any grade is given.
        setStar(0);
    }

    /**
     * Lights the first stars up to the grade, rounded: 3.6 lights four.
     */
    public void setStar(float star) {
        this.star = star;
        int lit = Math.round(star);
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < lit ? R.drawable.basic_star_on : R.drawable.basic_star_off);
        }
    }

    public float getStar() {
        return star;
    }
}
