/*
 * Bridges the layout's listener interface to RefreshListener. Each layout callback is turned into
 * the matching listener call, and the listener gets the controller given at construction instead
 * of the layout. The listener can then finish or chain work through controller calls such as
 * stopRefresh.
 */
package com.nj.baijiayun.refresh.smartrv.impl;

import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;
import com.nj.baijiayun.refresh.smartrv.RefreshListener;
import com.nj.baijiayun.refresh.smartrv.SmartRefreshController;

/**
 * Hands the layout's refresh and load-more calls to a RefreshListener with the controller.
 */
class RefreshListenerAdapter implements OnRefreshLoadMoreListener {
    private final SmartRefreshController controller;
    private final RefreshListener listener;

    RefreshListenerAdapter(SmartRefreshController controller, RefreshListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The RefreshLayout argument is not used; only the controller is passed on.
        listener.onRefresh(controller);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        listener.onLoadMore(controller);
    }
}
