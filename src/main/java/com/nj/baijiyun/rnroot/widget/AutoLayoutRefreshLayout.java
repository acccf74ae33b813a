package com.nj.baijiyun.rnroot.widget;

import android.content.Context;

import com.nj.baijiayun.refresh.SmartRefreshLayout;

/**
 * SmartRefreshLayout that runs a full measure and layout pass of its own after every layout
 * request.
 */
class AutoLayoutRefreshLayout extends SmartRefreshLayout {
    final RefreshManager manager;
    /**
     * Kept as a single instance so that each request posts the same runnable rather than creating
     * a new one.
     */
    private final Runnable layoutRunnable = new RefreshLayoutRunnable(this);

    AutoLayoutRefreshLayout(RefreshManager manager,Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // React Native does not lay out native children itself, so do it after each request
        post(layoutRunnable);
    }
}
