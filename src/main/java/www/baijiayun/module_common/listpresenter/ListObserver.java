/*
 * Turns one page request of BaseListPresenter into view and presenter calls. showLoading marks a
 * first load, which uses the whole-screen loading, empty and error states; otherwise the result
 * goes to the paging callbacks, and refresh is passed on to say whether the page replaces the
 * list. The disposable is handed to the presenter, so the presenter can cancel the request with
 * its other subscriptions.
 */
package www.baijiayun.module_common.listpresenter;

import com.baijiayun.basic.mvp.MultiStateView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * Request observer of BaseListPresenter: the first load goes to fistLoadDataSuccess, later pages to
 * loadDataSuccess; an empty later page ends paging through noMoreData.
 */
class ListObserver<L extends ListResult> extends HttpObserver<L> {
    final BaseListPresenter presenter;
    final boolean showLoading;
    final boolean refresh;

    ListObserver(BaseListPresenter presenter, boolean showLoading, boolean refresh) {
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.refresh = refresh;
    }

    @Override
    public void onPreRequest() {
        if (showLoading) {
            ((MultiStateView) presenter.mView).showLoadView();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscribe(d);
    }

    @Override
    public void onSuccess(L result) {
        List list = result.getData();
        // A null or empty list shows the empty screen on a first load, and ends paging on a later
        // page; in both cases mPage is left unchanged.
        if (list == null || list.isEmpty()) {
            if (showLoading) {
                ((MultiStateView) presenter.mView).showNoData();
            } else {
                presenter.noMoreData();
            }
            return;
        }
        // mPage is raised before either callback runs, so both already see the number of the page
        // to ask for next.
        presenter.mPage++;
        if (showLoading) {
            presenter.fistLoadDataSuccess(list, result);
        } else {
            presenter.loadDataSuccess(list, refresh);
        }
    }

    @Override
    public void onFail(ApiException e) {
        if (showLoading) {
            ((MultiStateView) presenter.mView).showErrorData();
        } else {
            presenter.loadMoreFail();
        }
    }

    @Override
    public void onComplete() {
    }
}
