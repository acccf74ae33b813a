/*
 * Sends order changes for the logged-in user (cancel, confirm receipt, settle a zero-priced order,
 * delete) to the server and reports each outcome to a list view. Each method builds its request
 * from the OrderInfoModel created in the constructor and passes it to RetrofitManager with an
 * HttpObserver. That observer shows the loading view before the request, hands the Disposable to
 * addSubscribe, and closes the loading view on completion or failure. A body status of 200 reloads
 * the view through initData and posts an RxBus message; any other status shows the server message
 * as a toast.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxMessageBean;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.mvp.contranct.OrderCommonContract;
import com.baijiayun.weilin.module_order.mvp.contranct.OrderInfoContract;
import com.baijiayun.weilin.module_order.mvp.model.OrderInfoModel;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class OrderCommonPresenter extends IBasePresenter<OrderCommonContract.ICommonOrderView, OrderInfoContract.OrderInfoModel> {

    /**
     * The model is built here rather than passed in, so all four requests share this presenter's
     * own OrderInfoModel instance.
     */
    public OrderCommonPresenter(OrderCommonContract.ICommonOrderView mView) {
        this.mView = mView;
        mModel = new OrderInfoModel();
    }


    public void cancelOrder(OrderData order) {
        // The current user's uid is sent with the order id, so cancelling needs a logged-in user
        // to be set.
        UserLoginBean serBean = UserLoginManager.getInstance().getCurrentUser();
        // cancelOrder takes the order id as a String, while receiveOrder below passes the same id
        // unconverted.
        RetrofitManager.getInstance().request(mModel.cancelOrder(String.valueOf(order.getOrder_id()), serBean.getUid()), new HttpObserver<ListResult>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(ListResult data) {
                // The transport already succeeded at this point; only the body status decides the
                // outcome, e.g. 200 refreshes while 500 shows getMsg() as a toast.
                if (data.getStatus() == 200) {
                    // Posts bus code 3401 before reloading; zeroPay and deleteOrder post the same
                    // code after reloading.
                    RxBus.getInstanceBus().post(new RxMessageBean(3401, null, null));
                    mView.initData();
                } else {
                    mView.showToastMsg(data.getMsg());
                }
            }

            @Override
            public void onFail(ApiException apiException) {
                // Closes the loading view opened in onPreRequest before showing the exception's
                // message.
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }


    public void receiveOrder(OrderData order) {
        // Like cancelOrder, this needs the current user for its uid.
        UserLoginBean serBean = UserLoginManager.getInstance().getCurrentUser();
        RetrofitManager.getInstance().request(mModel.receiveOrder(order.getOrder_id(), serBean.getUid()), new HttpObserver<Result>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result data) {
                if (data.getStatus() == 200) {
                    mView.initData();
                    // After a confirmed receipt the bus message is an RxOrderMessage with code 444
                    // that carries the shop type and order id, so subscribers know which order
                    // changed.
                    RxBus.getInstanceBus().post(new RxOrderMessage(444, order.getShop_type(), order.getOrder_id()));
                } else
                    mView.showToastMsg(data.getMsg());
            }

            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }


    public void zeroPay(OrderData order) {
        // Settling a zero-priced order sends only the order number, not the id or the uid.
        RetrofitManager.getInstance().request(mModel.zeroPay(order.getOrder_number()), new HttpObserver<Result>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result data) {
                if (data.getStatus() == 200) {
                    mView.initData();
                    RxBus.getInstanceBus().post(new RxMessageBean(3401, null, null));
                } else
                    mView.showToastMsg(data.getMsg());
            }

            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }

    public void deleteOrder(OrderData data) {
        // Deletion sends the order id as a String and no uid.
        RetrofitManager.getInstance().request(mModel.deleteOrder(String.valueOf(data.getOrder_id())), new HttpObserver<Result>() {

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result data) {
                if (data.getStatus() == 200) {
                    mView.initData();
                    RxBus.getInstanceBus().post(new RxMessageBean(3401, null, null));
                } else
                    mView.showToastMsg(data.getMsg());
            }

            @Override
            public void onFail(ApiException apiException) {
                mView.closeLoadV();
                mView.showToastMsg(apiException.getMessage());
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });

    }

}
