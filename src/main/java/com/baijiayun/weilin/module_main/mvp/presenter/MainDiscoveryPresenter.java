/*
 * Loads the discovery feed for its view in a single request. getDiscoveryInfo sends the model's
 * request through the shared RetrofitManager and shows the loading view before it starts. On
 * success it passes the list to the view with one placeholder entry appended. On failure it shows
 * the error page and the server message. The subscription is registered with addSubscribe so the
 * base presenter can track it.
 */
package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.bean.DiscoveryBean;
import com.baijiayun.weilin.module_main.mvp.contract.MainDiscoveryContract;
import com.baijiayun.weilin.module_main.mvp.model.MainDiscoveryModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class MainDiscoveryPresenter extends MainDiscoveryContract.AMainDiscoveryPresenter {

    public MainDiscoveryPresenter(MainDiscoveryContract.IMainDiscoveryView mView) {
        this.mView = mView;
        mModel = new MainDiscoveryModel();
    }


    @Override
    public void getDiscoveryInfo() {
        RetrofitManager.getInstance().request(mModel.getDiscoveryInfo(), new HttpObserver<Result<List<DiscoveryBean>>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSuccess(Result<List<DiscoveryBean>> result) {
                // The placeholder from DiscoveryBean.getEmpty() always goes at the end, so a
                // response of 3 items reaches dataSuccess as 4.
                List<DiscoveryBean> list = result.getData();
                list.add(DiscoveryBean.getEmpty());
                mView.dataSuccess(list);
            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
