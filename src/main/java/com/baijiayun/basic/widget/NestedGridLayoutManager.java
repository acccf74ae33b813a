package com.baijiayun.basic.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid inside a scrolling parent: it does not scroll vertically itself.
 */
public class NestedGridLayoutManager extends GridLayoutManager {

    public NestedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical drags go to the scrolling parent. Horizontal scrolling is left to
        // GridLayoutManager.
        return false;
    }
}
