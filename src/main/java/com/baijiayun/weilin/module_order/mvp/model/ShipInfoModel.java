/*
 * Fetches delivery information for an order with one OrderApiService call, passing the order
 * number, showMobile and surround through unchanged and returning the Observable of the response.
 */
package com.baijiayun.weilin.module_order.mvp.model;

import com.baijiayun.weilin.module_order.api.OrderApiService;
import com.baijiayun.weilin.module_order.bean.response.DeliveryInfoBeanRes;
import com.baijiayun.weilin.module_order.mvp.contranct.ShipInfoContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class ShipInfoModel implements ShipInfoContract.IShipInfoModel {

    @Override
    public Observable<DeliveryInfoBeanRes> getDeliveryInfo(String orderNumber, int showMobile, String surround) {
        return RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getDeliveryInfo(orderNumber, showMobile, surround);
    }
}
