/*
 * Sends the refresh layout's load-more gesture to the fragment's presenter as loadMore(false) and
 * ignores pull-to-refresh.
 */
package www.baijiayun.module_common.comment.ui;

import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;

import www.baijiayun.module_common.comment.contract.CommentContract.CommentPresenter;

class CommentRefreshListener implements OnRefreshLoadMoreListener {

    /**
     * Held so each gesture reaches the fragment's current presenter.
     */
    final CommentFragment fragment;

    CommentRefreshListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty; CommentFragment disables refresh, so this only runs if that setting changes.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((CommentPresenter) fragment.mPresenter).loadMore(false);
    }
}
