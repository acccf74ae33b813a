package www.baijiayun.module_common.list.fragment;

import androidx.annotation.NonNull;

/**
 * Pull-to-refresh and load-more both pass on the fragment's current mType, so paging stays on one
 * category.
 */
class FragmentRefreshListener implements com.scwang.smartrefresh.layout.c.e_2 {
    final MultiPageListFragment fragment;

    FragmentRefreshListener(MultiPageListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        fragment.loadMore(fragment.mType);
    }

    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        fragment.refresh(fragment.mType);
    }
}
