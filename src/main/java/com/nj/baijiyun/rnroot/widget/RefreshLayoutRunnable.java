/*
 * Posted by AutoLayoutRefreshLayout after each requestLayout. It measures the layout at exactly
 * its current size and lays it out in its current bounds, so content set by React Native gets
 * sized.
 */
package com.nj.baijiyun.rnroot.widget;

import android.view.View;

class RefreshLayoutRunnable implements Runnable {
    final AutoLayoutRefreshLayout refreshLayout;

    RefreshLayoutRunnable(AutoLayoutRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        refreshLayout.measure(View.MeasureSpec.makeMeasureSpec(refreshLayout.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(refreshLayout.getHeight(), View.MeasureSpec.EXACTLY));
        refreshLayout.layout(refreshLayout.getLeft(), refreshLayout.getTop(), refreshLayout.getRight(), refreshLayout.getBottom());
    }
}
