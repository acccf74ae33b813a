package com.baijiayun.basic.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A list inside a scrolling parent: it does not scroll vertically itself.
 */
public class NestedLinearLayoutManager extends LinearLayoutManager {

    public NestedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical drags go to the scrolling parent. Horizontal scrolling is left to
        // LinearLayoutManager.
        return false;
    }
}
