/*
 * Submits user feedback: the caller's map goes to FeedBackModel, and the request runs through
 * RetrofitManager with an HttpObserver. A loading dialog with a submitting message opens before
 * the request and closes on failure or success. A failure shows the server message; a success
 * passes the whole Result to the view's setData.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.FeedbackBean;
import com.baijiayun.weilin.module_user.mvp.contract.FeedBackContract;
import com.baijiayun.weilin.module_user.mvp.model.FeedBackModel;

import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class FeedBackPresenter extends FeedBackContract.FeedBackPresenter {


    public FeedBackPresenter(FeedBackContract.FeedBackView mView) {
        this.mView = mView;
        mModel = new FeedBackModel();
    }

    @Override
    public void setOpinion(Map<String,String> map) {
        RetrofitManager.getInstance().request(mModel.setOpinion(map), new HttpObserver<Result<FeedbackBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV("提交中...");
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(Result<FeedbackBean> result) {
                mView.closeLoadV();
                // The Result is passed unchanged, so the view decides how to use its data or
                // message.
                mView.setData(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
