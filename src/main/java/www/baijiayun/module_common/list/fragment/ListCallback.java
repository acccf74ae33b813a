/*
 * Handles one page-request result for a RefreshListFragment and calls back into it to drive paging
 * and the status view. showLoading marks a first load: an empty or failed result then switches the
 * whole screen to the empty or error state, while for a refresh or load-more it only ends the
 * refresh animation.
 */
package www.baijiayun.module_common.list.fragment;

import java.util.List;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.template.multirefresh.RefreshList;

class ListCallback<L extends RefreshList> extends HttpObserver<L> {
    final boolean isRefresh;
    final RefreshListFragment presenter;
    final boolean showLoading;

    ListCallback(RefreshListFragment presenter, boolean showLoading, boolean isRefresh) {
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.isRefresh = isRefresh;
    }

    public void onSubscribe(Disposable d) {
        // The Disposable goes into the fragment's container so onDestroy can cancel a request
        // still in flight.
        this.presenter.addSubscribe(d);
    }

    public void onSuccess(L data) {
        List<Object> list = data.getList();
        if (list == null || list.size() == 0) {
            if (this.showLoading) {
                this.presenter.showNoData();
                return;
            }
            presenter.loadFinish(false);
            return;
        }
        // The page counter advances only on a non-empty page, so the next load-more asks for mPage
        // + 1.
        this.presenter.mPage++;
        this.presenter.dataSuccess(list, this.isRefresh);
        // A page of 10 or more items is taken to mean more may follow; for example, 7 items ends
        // paging and 10 keeps load-more on.
        this.presenter.loadFinish(list.size() >= 10);
    }

    public void onFail(ApiException e) {
        this.presenter.loadFinish(false);
        if (this.showLoading) {
            this.presenter.showErrorData();
            this.presenter.errorData(e.getMessage());
        }
    }

    public void onPreRequest() {
        if (this.showLoading) {
            this.presenter.showLoadView();
        }
    }

    public void onComplete() {
    }
}
