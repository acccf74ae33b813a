/*
 * Loads the delivery records of one order and prepares them for display. getDeliveryInfo calls the
 * model with the order number and two fixed arguments and shows the loading view first. On failure
 * it switches to the no-data view without a message. On success it blanks repeated status values
 * in the returned items, then passes the whole bean to the view.
 */
package com.baijiayun.weilin.module_order.mvp.presenter;

import com.baijiayun.weilin.module_order.bean.DeliveryInfoBean;
import com.baijiayun.weilin.module_order.bean.DeliveryItem;
import com.baijiayun.weilin.module_order.bean.response.DeliveryInfoBeanRes;
import com.baijiayun.weilin.module_order.mvp.contranct.ShipInfoContract;
import com.baijiayun.weilin.module_order.mvp.model.ShipInfoModel;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class ShipInfoPresenter extends ShipInfoContract.IShipInfoPresenter{
    public ShipInfoPresenter(ShipInfoContract.IShipInfoView mView) {
        this.mView =mView;
        mModel =new ShipInfoModel();
    }

    @Override
    public void getDeliveryInfo(String orderNumber) {
        RetrofitManager.getInstance().request(mModel.getDeliveryInfo(orderNumber,1,"tel"), new HttpObserver<DeliveryInfoBeanRes>() {
            @Override
            public void onFail(ApiException apiException) {
                mView.showNoData();
            }

            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(DeliveryInfoBeanRes deliveryInfoBeanRes) {
                DeliveryInfoBean deliveryInfoBean = deliveryInfoBeanRes.getData();
                // Only a null item list leads to the no-data view; an empty list still reaches
                // showDeliveryInfo.
                if (deliveryInfoBean.getData()==null){
                    mView.showNoData();
                    return;
                }
                // Starting from an empty string leaves a leading item with an empty status
                // unchanged.
                String mStatus = "";

                // Example: statuses A, A, B, B, A become A, "", B, "", A. The items are changed in
                // place, so the view receives the edited objects.
                for (DeliveryItem item :deliveryInfoBean.getData()){
                    // An item whose status repeats the one before it shows no status.
                    if (mStatus != null && mStatus.equals(item.getStatus())){
                        item.setStatus("");
                    }else {
                        mStatus =item.getStatus();
                    }
                }
                mView.showDeliveryInfo(deliveryInfoBean);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
