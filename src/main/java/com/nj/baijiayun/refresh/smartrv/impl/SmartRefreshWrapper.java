/*
 * Adapts a SmartRefreshLayout to the refresh-controller interface. Each call forwards to one
 * layout method and returns the wrapper itself, so calls can be chained. The listener is wrapped
 * in an adapter that is also given this wrapper.
 */
package com.nj.baijiayun.refresh.smartrv.impl;

import android.view.View;

import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.RefreshListener;
import com.nj.baijiayun.refresh.smartrv.SmartRefreshActions;
import com.nj.baijiayun.refresh.smartrv.SmartRefreshController;

public class SmartRefreshWrapper implements SmartRefreshActions {

    private SmartRefreshLayout layout;
    SmartRefreshController target;

    /**
     * rootView must be a SmartRefreshLayout, otherwise the cast throws ClassCastException during
     * construction; target is only stored here.
     */
    public SmartRefreshWrapper(SmartRefreshController target, View rootView) {
        this.target = target;
        this.layout = (SmartRefreshLayout) rootView;
    }

    @Override
    public SmartRefreshController setRefreshEnabled(boolean enabled) {
        layout.setEnableRefresh(enabled);
        return this;
    }

    @Override
    public SmartRefreshController setLoadMoreEnabled(boolean enabled) {
        layout.setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public SmartRefreshController setListener(RefreshListener listener) {
        // Each call builds a new adapter around the given listener and this wrapper.
        layout.setOnRefreshLoadMoreListener(new RefreshListenerAdapter(this, listener));
        return this;
    }

    @Override
    public SmartRefreshController stopRefresh() {
        layout.finishRefresh();
        return this;
    }

    @Override
    public SmartRefreshController startRefresh() {
        layout.autoRefresh();
        return this;
    }
}
