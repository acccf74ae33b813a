/*
 * Drives a RefreshListView through one request of RefreshListPresenter. hasFirstLoad selects the
 * whole-screen loading and error states, and isRefresh says whether the page replaces the list.
 * Every successful result goes whole to onSuccessResult before its list is checked. Every outcome
 * ends with loadFinish, which tells the view whether another page may follow.
 */
package www.baijiayun.module_common.template.multirefresh;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.config.ApiUrls;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * Request observer of RefreshListPresenter: hands a page to the view and moves the page counter
 * only when a non-empty page arrives.
 */
class RefreshListObserver<R extends RefreshList> extends HttpObserver<R> {
    final RefreshListPresenter presenter;
    final boolean hasFirstLoad;
    final boolean isRefresh;

    RefreshListObserver(RefreshListPresenter presenter, boolean hasFirstLoad, boolean isRefresh) {
        this.presenter = presenter;
        this.hasFirstLoad = hasFirstLoad;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onPreRequest() {
        if (hasFirstLoad) {
            view().showLoadView();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscribe(d);
    }

    @Override
    public void onSuccess(R result) {
        RefreshListView view = view();
        view.onSuccessResult(result);
        List list = result.getList();
        // An empty list on a first load or a refresh shows the empty state, while a load-more only
        // toasts. Either way loadFinish(false) stops further loading, and mPage keeps its value.
        if (list == null || list.isEmpty()) {
            if (hasFirstLoad || isRefresh) {
                view.showNoData();
            } else {
                view.showNoMoreToast();
            }
            view.loadFinish(false);
            return;
        }
        presenter.mPage++;
        view.dataSuccess(list, isRefresh);
        // More can load only when the presenter pages by limit and the page came back full. With a
        // pageSize of 10, for example, 10 rows allow another load and 7 rows end it.
        view.loadFinish(presenter.usePageLimit() && list.size() >= ApiUrls.pageSize);
    }

    @Override
    public void onFail(ApiException e) {
        RefreshListView view = view();
        // A failure always ends loading. Only a first load switches to the error screen and passes
        // the message to the presenter; a later page just toasts it.
        view.loadFinish(false);
        if (hasFirstLoad) {
            view.showErrorData();
            presenter.errorData(e.getMessage());
        } else {
            view.showToastMsg(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    private RefreshListView view() {
        return (RefreshListView) presenter.mView;
    }
}
