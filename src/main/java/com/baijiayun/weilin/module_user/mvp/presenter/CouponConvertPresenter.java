/*
 * Redeems a coupon card. It asks CouponConvertModel for the request Observable and runs it through
 * RetrofitManager with an HttpObserver that drives the view. A loader is shown before the request
 * and closed on either failure or success, and a failure shows the server message as a toast. Each
 * subscription is handed to addSubscribe.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.mvp.contract.CouponConvertContract;
import com.baijiayun.weilin.module_user.mvp.model.CouponConvertModel;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CouponConvertPresenter extends CouponConvertContract.ICouponConvertPresenter {

    public CouponConvertPresenter(CouponConvertContract.ICouponConvertView mView) {
        this.mView = mView;
        mModel = new CouponConvertModel();
    }

    @Override
    public void convertCoupon(String cardNumber, String password) {
        RetrofitManager.getInstance().request(mModel.convertCoupon(cardNumber, password), new HttpObserver<Result>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                // convertSuccess is called for any successful Result, without looking at its
                // contents.
                mView.convertSuccess();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
