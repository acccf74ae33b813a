/*
 * Maps pull-to-refresh to getList(true), which restarts from the first page, and load-more to
 * getList(false), which fetches the next page; neither shows the full-screen loading state.
 */
package www.baijiayun.module_common.list.fragment;

import androidx.annotation.NonNull;

class ListRefreshListener implements com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener {
    final RefreshListFragment fragment;

    ListRefreshListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore(@NonNull com.nj.baijiayun.refresh.api.RefreshLayout refreshLayout) {
        fragment.getList(false);
    }

    public void onRefresh(@NonNull com.nj.baijiayun.refresh.api.RefreshLayout refreshLayout) {
        fragment.getList(true);
    }
}
