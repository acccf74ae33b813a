/*
 * Bridges pull-to-refresh and load-more gestures to the owning MultiPageListFragment, passing the
 * fragment's current mType so each request targets the list type the page was set up for.
 */
package www.baijiayun.module_common.list.fragment;

import androidx.annotation.NonNull;

class FragmentRefreshListener implements com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener {
    final MultiPageListFragment fragment;

    FragmentRefreshListener(MultiPageListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore(@NonNull com.nj.baijiayun.refresh.api.RefreshLayout refreshLayout) {
        fragment.loadMore(fragment.mType);
    }

    public void onRefresh(@NonNull com.nj.baijiayun.refresh.api.RefreshLayout refreshLayout) {
        fragment.refresh(fragment.mType);
    }
}
