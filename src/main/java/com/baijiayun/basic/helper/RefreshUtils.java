package com.baijiayun.basic.helper;

import android.content.Context;

import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiyun.rnroot.refresh.NewClassicsFooter;
import com.nj.baijiyun.rnroot.refresh.NewClassicsHeader;

/**
 * The app's pull-to-refresh setup and the end of a load.
 */
public class RefreshUtils {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final RefreshUtils INSTANCE = new RefreshUtils();

    public static RefreshUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The app's header and footer on the layout.
     */
    public void defaultRefreSh(Context context, RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new NewClassicsHeader(context));
        refreshLayout.setRefreshFooter(new NewClassicsFooter(context));
    }

    /**
     * Ends a refresh or a load of more; without more data the footer says so and stops loading.
     */
    public void finishLoading(boolean hasMoreData, RefreshLayout refreshLayout) {
        // Both ends are called, so one call closes either a pull refresh or a load of more.
        refreshLayout.finishRefresh();
        if (hasMoreData) {
            refreshLayout.finishLoadMore();
        } else {
            // The footer shows its end state, and loading more stays off until no-more-data is
            // reset.
            refreshLayout.finishLoadMore().setNoMoreData(true);
        }
    }
}
