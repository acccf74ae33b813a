/*
 * Feeds the pager's tab-list request into its view: the load view while the request runs, then the
 * list, the empty state or the error state. It reaches the view through the presenter's mView,
 * cast to ViewPagerView, and gives each subscription to that same presenter.
 */
package www.baijiayun.module_common.template.viewpager;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.template.multirefresh.RefreshList;

/**
 * Delivers the classify list to the pager's view: one tab per item, or the empty and error states.
 */
class ClassifyObserver<L extends RefreshList> extends HttpObserver<L> {
    final ViewPagerContract.ViewPagerPresenter presenter;

    ClassifyObserver(ViewPagerContract.ViewPagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreRequest() {
        ((ViewPagerContract.ViewPagerView) presenter.mView).showLoadView();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The presenter holds this request's Disposable through addSubscribe.
        presenter.addSubscribe(d);
    }

    @Override
    public void onSuccess(L result) {
        List list = result.getList();
        // A null list and an empty list both give the no-data state, so dataSuccess is never
        // called with an empty list.
        if (list == null || list.isEmpty()) {
            ((ViewPagerContract.ViewPagerView) presenter.mView).showNoData();
        } else {
            ((ViewPagerContract.ViewPagerView) presenter.mView).dataSuccess(list);
        }
    }

    @Override
    public void onFail(ApiException e) {
        ((ViewPagerContract.ViewPagerView) presenter.mView).showErrorData();
    }

    @Override
    public void onComplete() {
    }
}
