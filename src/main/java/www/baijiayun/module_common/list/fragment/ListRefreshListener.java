package www.baijiayun.module_common.list.fragment;

import androidx.annotation.NonNull;

/**
 * Maps load-more to the next page and pull-down to a reload from page 1, both without the loading
 * view.
 */
class ListRefreshListener implements com.scwang.smartrefresh.layout.c.e_2 {
    final RefreshListFragment fragment;

    ListRefreshListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        fragment.getList(false);
    }

    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        fragment.getList(true);
    }
}
