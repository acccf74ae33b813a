/*
 * Stand-in for the tab indicator library (shizhefei ViewPagerIndicator, not served): a scrollable
 * row of tabs with a bar under the selected one; tabs share the width when split is automatic,
 * the selected tab's text takes the transition's colour, and a tap selects a tab.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabs;
    private TabSource source;
    private ScrollBar scrollBar;
    private OnTransitionTextListener transition;
    private OnItemSelectedListener itemSelectListener;
    private boolean splitAuto;
    private int current;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
    }

    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        setFillViewport(splitAuto);
        refresh();
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transition = listener;
        updateTabs();
    }

    @Override
    public void setTabSource(TabSource source) {
        this.source = source;
        refresh();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public void setCurrentItem(int position) {
        current = position;
        updateTabs();
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    /** The tab view at position (after the adapter filled the row). */
    public View getItemView(int position) {
        return tabs.getChildAt(position);
    }

    private void refresh() {
        tabs.removeAllViews();
        if (source == null) {
            return;
        }
        for (int i = 0; i < source.getCount(); i++) {
            final int position = i;
            View tab = source.getView(i, null, tabs);
            tab.setOnClickListener(v -> {
                setCurrentItem(position);
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position);
                }
            });
            LinearLayout.LayoutParams lp = splitAuto
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabs.addView(tab, lp);
        }
        current = Math.min(current, Math.max(0, source.getCount() - 1));
        updateTabs();
    }

    private void updateTabs() {
        if (transition == null) {
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            transition.apply(tabs.getChildAt(i), i, i == current);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar is drawn whole under the current tab and jumps when the selection changes, where
        // the library slides it between tabs.
        View tab = tabs.getChildAt(current);
        if (scrollBar == null || tab == null) {
            return;
        }
        int width = scrollBar.getWidth(tab.getWidth());
        int height = scrollBar.getHeight(tab.getHeight());
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        // In this stub, CENTENT falls through to the bottom like BOTTOM, while the library centres
        // such a bar vertically.
        int top = scrollBar.getGravity() == ScrollBar.Gravity.TOP ? 0 : getHeight() - height;
        Drawable bar = scrollBar.getDrawable();
        bar.setBounds(left, top, left + width, top + height);
        bar.draw(canvas);
    }
}
