/*
 * Forwards the refresh layout's gestures to the fragment's presenter. A pull reloads from page 1,
 * and a load more asks for the next page; both use the type stored by the first load.
 */
package www.baijiayun.module_common.template.multirefresh;

import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;

class RefreshLoadListener implements OnRefreshLoadMoreListener {
    final MultiRefreshFragment fragment;

    RefreshLoadListener(MultiRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        ((RefreshListPresenter) fragment.mPresenter).getList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        ((RefreshListPresenter) fragment.mPresenter).getList(true);
    }
}
