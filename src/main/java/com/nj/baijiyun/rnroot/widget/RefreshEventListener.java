package com.nj.baijiyun.rnroot.widget;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

/**
 * Turns the layout's load-more and refresh callbacks into "onLoadMore" and "onRefresh" events
 * carrying empty maps.
 */
class RefreshEventListener implements com.nj.baijiayun.refresh.c.e_2 {
    final SmartRefreshLayout layout;
    final RefreshManager manager;

    RefreshEventListener(RefreshManager manager, SmartRefreshLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public void a(@NonNull com.nj.baijiayun.refresh.a.i_2 refreshLayout) {
        WritableMap event = Arguments.createMap();
        manager.mEventEmitter.receiveEvent(layout.getId(), "onLoadMore", event);
    }

    @Override
    public void b(@NonNull com.nj.baijiayun.refresh.a.i_2 refreshLayout) {
        WritableMap event = Arguments.createMap();
        manager.mEventEmitter.receiveEvent(layout.getId(), "onRefresh", event);
    }
}
