package www.baijiayun.module_common.template.multirefresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.c.e_2;

/**
 * Connects the refresh layout to the presenter. Pull-down resets to page 1, while pull-up fetches
 * the next page with the remembered type.
 */
class RefreshLoadListener implements e_2 {
    final MultiRefreshFragment fragment;

    RefreshLoadListener(MultiRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull i_2 refreshlayout) {
        ((RefreshListPresenter) fragment.mPresenter).getList(false);
    }

    @Override
    public void onRefresh(@NonNull i_2 refreshlayout) {
        ((RefreshListPresenter) fragment.mPresenter).getList(true);
    }
}
