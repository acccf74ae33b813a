/*
 * Fetches the newest notice and passes only its message text to the view, moving the page from
 * loading to content or to an error state.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.bean.NewestNoticeBean;
import com.baijiayun.weilin.module_public.mvp.contract.NoticeContract;
import com.baijiayun.weilin.module_public.mvp.model.NoticeModel;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

public class NoticePresenter extends NoticeContract.NoticePresenter {

    public NoticePresenter(NoticeContract.INoticeView view) {
        this.mView = view;
        mModel = new NoticeModel();
    }

    @Override
    public void getNoticeInfo() {
        RetrofitManager.getInstance().request(mModel.getNoticeInfo(), new HttpObserver<Result<NewestNoticeBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<NewestNoticeBean> result) {
                // Only the notice's message reaches the view. getData() is dereferenced directly,
                // so a response without data throws here instead of reaching a view state.
                mView.dataSuccess(result.getData().getMessage());
            }

            @Override
            public void onFail(ApiException e) {
                // On failure the error page and a toast with the server's message are both shown.
                mView.showErrorData();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
