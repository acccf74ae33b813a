/*
 * Ties a horizontal row of tab views to a ViewPager. setViewPager makes tabs from the adapter
 * titles when the layout gave none, wires every child to open its page, and adds a page listener.
 * That listener stores the scroll position and offset for dispatchDraw and recolours the tabs when
 * a page is selected. dispatchDraw then paints the indicator drawable at the bottom edge, under
 * the current tab and shifted by the scroll offset. Every child must be a TextView.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.basic.R;
import com.baijiayun.basic.utils.DensityUtil;

/**
 * Tabs over a ViewPager: one TextView child per page, from the layout or titled by the adapter; a tap
 * opens the page, and the indicator drawable slides under the current tab.
 */
public class ViewPagerIndicator extends LinearLayout {

    private ViewPager viewPager;
    private Drawable indicatorDrawable;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next page, as ViewPager
     * reports it while scrolling.
     */
    private float positionOffset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        invalidate();
    }

    public void setViewPager(ViewPager pager, int position) {
        viewPager = pager;
        // Tabs given in the layout stay (their titles are the layout's or the caller's); without
        // them there is one per page of the adapter, titled by it.
        if (getChildCount() == 0) {
            // The pager must already have its adapter here, because its page count and titles are
            // read once at this point.
            PagerAdapter adapter = pager.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                TextView tab = new TextView(getContext());
                tab.setGravity(Gravity.CENTER);
                tab.setText(adapter.getPageTitle(i));
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        // Every child gets a click listener, whether it came from the layout or was made above;
        // child i opens page i.
        for (int i = 0; i < getChildCount(); i++) {
            final int page = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // ViewPager reports the page on the left of the visible area here, so during a
                // swipe to the right currentPosition stays the page being left.
                currentPosition = position;
                positionOffset = offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // select is called directly after the move so the colours are right even when the pager
        // was already on that page and reports no selection.
        pager.setCurrentItem(position);
        currentPosition = position;
        select(position);
    }

    /**
     * Each child is cast to TextView; the selected tab gets main_bg and the others
     * main_text_color_content.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.main_bg : R.color.main_text_color_content));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicatorDrawable == null || getChildCount() == 0) {
            return;
        }
        // currentPosition must be a valid child index, so there must be at least as many tabs as
        // pages.
        View tab = getChildAt(currentPosition);
        // A drawable with no intrinsic size, such as a plain colour, falls back to 20dp wide and
        // 3dp high.
        int width = indicatorDrawable.getIntrinsicWidth() > 0 ? indicatorDrawable.getIntrinsicWidth() : DensityUtil.dp2px(20);
        int height = indicatorDrawable.getIntrinsicHeight() > 0 ? indicatorDrawable.getIntrinsicHeight() : DensityUtil.dp2px(3);
        // Centred under the tab, then moved by offset times the tab width: tab left 0, width 100,
        // indicator 20, offset 0.5 gives 0 + 40 + 50 = 90, halfway to the next equal-width tab's
        // centre at 140.
        int left = tab.getLeft() + (tab.getWidth() - width) / 2 + (int) (tab.getWidth() * positionOffset);
        indicatorDrawable.setBounds(left, getHeight() - height, left + width, getHeight());
        indicatorDrawable.draw(canvas);
    }
}
