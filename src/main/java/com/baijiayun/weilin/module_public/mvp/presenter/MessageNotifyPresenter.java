/*
 * Loads one page of notification messages of a given type and tells the view whether more pages
 * can be loaded. isRefresh decides whether the full-page loading and error states are used. When
 * it is false, a failure only stops loading and shows a toast.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.weilin.module_public.bean.MessageBean;
import com.baijiayun.weilin.module_public.mvp.contract.MessageNotifyController;
import com.baijiayun.weilin.module_public.mvp.model.MessageNotifyModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.config.ApiUrls;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

public class MessageNotifyPresenter extends MessageNotifyController.MessageNotifyPresenter {

    public MessageNotifyPresenter(MessageNotifyController.MessageNotifyView view) {
        this.mView = view;
        mModel = new MessageNotifyModel();
    }

    @Override
    public void getMessage(int type, int page, boolean isRefresh) {
        RetrofitManager.getInstance().request(mModel.getMessage(type, page), new HttpObserver<ListItemResult<MessageBean>>() {
            @Override
            public void onPreRequest() {
                if (isRefresh) {
                    mView.showLoadView();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(ListItemResult<MessageBean> result) {
                List<MessageBean> list = result.getList();
                // An empty first page shows the empty state. An empty later page still goes to
                // setdata and ends loading, since 0 is below the page size.
                if (list.isEmpty() && page == 1) {
                    mView.showNoData();
                    mView.isLoadData(false);
                    return;
                }
                mView.setdata(list);
                // Example: with a page size of 10, a page of 10 items keeps loading on and a page
                // of 7 stops it.
                mView.isLoadData(list.size() >= ApiUrls.pageSize);
            }

            @Override
            public void onFail(ApiException e) {
                // Loading more is turned off after a failure, whether or not this was a refresh.
                mView.isLoadData(false);
                if (isRefresh) {
                    mView.showErrorData();
                }
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
