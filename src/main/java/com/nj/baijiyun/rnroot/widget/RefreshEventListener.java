/*
 * Bridges the refresh layout's pull-to-refresh and load-more triggers to JS as onRefresh and
 * onLoadMore direct events with empty payloads, addressed by the layout's view id. The indicators
 * are stopped when RefreshManager's FINISH_LOADING command reaches finishLoading.
 */
package com.nj.baijiyun.rnroot.widget;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;

class RefreshEventListener implements OnRefreshLoadMoreListener {
    final SmartRefreshLayout layout;
    final RefreshManager manager;

    RefreshEventListener(RefreshManager manager, SmartRefreshLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        WritableMap event = Arguments.createMap();
        manager.mEventEmitter.receiveEvent(layout.getId(), "onLoadMore", event);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        WritableMap event = Arguments.createMap();
        manager.mEventEmitter.receiveEvent(layout.getId(), "onRefresh", event);
    }
}
