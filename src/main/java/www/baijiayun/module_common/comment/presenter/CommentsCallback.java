/*
 * Turns a comment-page response into calls on CommentPresenter's view. reset marks a first page
 * that replaces the list, as opposed to a page appended below it.
 */
package www.baijiayun.module_common.comment.presenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.comment.bean.CommentsBean;
import www.baijiayun.module_common.config.ApiUrls;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * Request observer of CommentPresenter: a page of comments moves the page counter; a full page
 * means there may be another.
 */
class CommentsCallback extends HttpObserver<ListResult<CommentsBean>> {
    final CommentPresenter presenter;
    final boolean reset;

    CommentsCallback(CommentPresenter presenter, boolean reset) {
        this.presenter = presenter;
        this.reset = reset;
    }

    @Override
    public void onPreRequest() {
        // Only a first page shows the loading view; later pages load without blanking the list.
        if (reset) {
            presenter.mView.showLoadView();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscribe(d);
    }

    @Override
    public void onSuccess(ListResult<CommentsBean> result) {
        List<CommentsBean> list = result.getData();
        // An empty first page shows the no-data view and leaves page unchanged. An empty later
        // page still advances page and reports that no more pages follow.
        if (reset && (list == null || list.isEmpty())) {
            presenter.mView.showNoData();
            return;
        }
        presenter.page++;
        // If pageSize were 10, a page of 10 items would report more to come and a page of 7 would
        // report the end.
        presenter.mView.showComments(list, reset, list != null && list.size() >= ApiUrls.pageSize);
    }

    @Override
    public void onFail(ApiException e) {
        if (reset) {
            presenter.mView.showErrorData();
        } else {
            presenter.mView.showToastMsg(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
