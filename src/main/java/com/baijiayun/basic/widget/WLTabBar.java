/*
 * Builds a horizontal bar of equal-width text tabs, each with an icon above its title. The setters
 * only store arrays and colour resource ids; generate reads them to rebuild the children, so they
 * must be called before it. A tap asks the listener whether to interrupt, then either moves the
 * pager set by setContainer or selects the tab directly. With a pager, selection comes back
 * through its page listener, so select is the one place that restyles the tabs and reports a
 * changed selection.
 */
package com.baijiayun.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.basic.utils.DensityUtil;

/**
 * The bottom tab bar: one tab per title, with its icon and text in the normal or the selected
 * look. Set icons, colours and titles, then generate() builds the tabs; setContainer ties them to
 * the pager.
 */
public class WLTabBar extends LinearLayout {

    public interface OnTabSelectListener {
        /**
         * Returning true keeps the current tab.
         */
        boolean onInterruptSelect(int index);

        void onTabSelect(int index);
    }

    private int[] normalIcons;
    private int[] selectedIcons;
    private int normalColor;
    private int selectedColor;
    private String[] titles;
    private ViewPager container;
    private OnTabSelectListener listener;
    /**
     * Starts at -1 so the first select after generate, at index 0, is seen as a change and
     * reported to the listener.
     */
    private int selected = -1;

    public WLTabBar(Context context) {
        this(context, null);
    }

    public WLTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setNormalIcons(int... resIds) {
        normalIcons = resIds;
    }

    public void setSelectedIcons(int... resIds) {
        selectedIcons = resIds;
    }

    /**
     * Both colours hold resource ids, not colour values, because select resolves them through
     * ContextCompat.getColor.
     */
    public void setNormalColor(int colorResId) {
        normalColor = colorResId;
    }

    public void setSelectedColor(int colorResId) {
        selectedColor = colorResId;
    }

    public void setTitles(String... titles) {
        this.titles = titles;
    }

    /**
     * generate must have run first, since both the titles array and the child at index are used.
     */
    public void setTitle(int index, String title) {
        titles[index] = title;
        ((TextView) getChildAt(index)).setText(title);
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Precondition: titles, both icon arrays and both colours are set, and each icon array has at
     * least as many entries as titles, because select reads the icons by tab index.
     */
    public void generate() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            tab.setCompoundDrawablePadding(DensityUtil.dp2px(2));
            final int index = i;
            tab.setOnClickListener(v -> {
                // onInterruptSelect is asked before anything moves; returning true leaves both the
                // tabs and the pager as they are.
                if (listener != null && listener.onInterruptSelect(index)) {
                    return;
                }
                if (container != null) {
                    // The jump is made without animation, and the pager's onPageSelected then
                    // calls select, so the tab is not selected twice from here.
                    container.setCurrentItem(index, false);
                } else {
                    select(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // On a second generate, selected is still 0, so the colours are applied again but
        // onTabSelect is not called again.
        select(0);
    }

    /**
     * Follows the pager: the tab of its current page is shown selected.
     */
    public void setContainer(ViewPager viewPager) {
        container = viewPager;
        // Each call adds a new page listener to the pager; listeners from earlier calls stay
        // attached.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == index;
            tab.setTextColor(ContextCompat.getColor(getContext(), on ? selectedColor : normalColor));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, on ? selectedIcons[i] : normalIcons[i], 0, 0);
        }
        // Colours and icons are reapplied on every call, but the listener hears only of an index
        // that differs from the last one.
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onTabSelect(index);
            }
        }
    }
}
