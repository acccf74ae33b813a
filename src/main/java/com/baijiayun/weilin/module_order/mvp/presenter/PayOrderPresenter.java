/*
 * Sends a payment request for an order through the model and reports its progress and outcome to
 * the view. payWx and payZfb follow the same sequence. The view shows a loading text before the
 * request, and the subscription is registered with addSubscribe. On success or failure the loader
 * is closed before the view gets the payment data or the error message. The constructor sets mView
 * and creates the model that both methods use.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.bean.WxPayWrapper;
import com.baijiayun.weilin.module_order.bean.ZfbPayBean;
import com.baijiayun.weilin.module_order.mvp.contranct.PayOrderContranct;
import com.baijiayun.weilin.module_order.mvp.model.PayOrderModel;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class PayOrderPresenter extends PayOrderContranct.PayOrderPresenter {

    public PayOrderPresenter(PayOrderContranct.PayOrderView mView) {
        this.mView = mView;
        mModel = new PayOrderModel();
    }

    @Override
    public void payWx(String body, String order_no, int total_fee, int appid_type) {
        // The four arguments go to the model's request unchanged; RetrofitManager runs it and
        // calls back into this observer.
        RetrofitManager.getInstance().request(((PayOrderContranct.PayOrderModel) mModel).payWx(body, order_no, total_fee, appid_type), new HttpObserver<Result<WxPayWrapper>>() {
            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                // The error text comes straight from the ApiException message, and no retry is
                // made.
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV("下单中...");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<WxPayWrapper> result) {
                mView.closeLoadV();
                // Only the inner response of the wrapper reaches SuccessWx, not the wrapper
                // itself.
                mView.SuccessWx(result.getData().getResponse());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void payZfb(String body, String order_no, int total_fee, int appid_type) {
        RetrofitManager.getInstance().request(((PayOrderContranct.PayOrderModel) mModel).payZfb(body, order_no, total_fee, appid_type), new HttpObserver<Result<ZfbPayBean>>() {
            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV("下单中...");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<ZfbPayBean> zfbPayBeanResult) {
                mView.closeLoadV();
                // Unlike payWx, the whole data object is handed to the view.
                mView.SuccessZfb(zfbPayBeanResult.getData());

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
