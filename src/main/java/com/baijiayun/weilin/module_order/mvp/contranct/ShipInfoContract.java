package com.baijiayun.weilin.module_order.mvp.contranct;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_order.bean.DeliveryInfoBean;
import com.baijiayun.weilin.module_order.bean.response.DeliveryInfoBeanRes;

import io.reactivex.Observable;

/**
 * Contract tying the shipping-info screen, its presenter and its model together.
 */
public interface ShipInfoContract {

    interface IShipInfoModel extends BaseModel {

        /**
         * The view-facing presenter takes only the order number, so the showMobile and surround
         * arguments are supplied by the presenter implementation.
         */
        Observable<DeliveryInfoBeanRes> getDeliveryInfo(String orderNumber, int showMobile, String surround);

    }

    interface IShipInfoView extends MultiStateView {
        void showDeliveryInfo(DeliveryInfoBean info);

    }

    public abstract class IShipInfoPresenter extends IBasePresenter<IShipInfoView, IShipInfoModel>{
        public abstract void getDeliveryInfo(String orderNumber);
    }
}
