/*
 * Loads one page of the order list filtered by pay state for the current user, by building a form
 * map and calling OrderApiService through RetrofitManager.
 */
package com.baijiayun.weilin.module_order.mvp.model;

import com.baijiayun.weilin.module_order.api.OrderApiService;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.mvp.contranct.OrderContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.bean.DataListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.helper.UserLoginManager;

public class OrderModel implements OrderContract.OrderModel {

    @Override
    public Observable<DataListResult<OrderData>> getOrderList(int payStates, int page) {
        Map<String, String> map = new HashMap<>();
        // payStates is sent as the pay_states filter.
        map.put("pay_states", String.valueOf(payStates));
        map.put("page", String.valueOf(page));
        // The uid is read from UserLoginManager each time the request is built, so the call needs
        // a current user to be available at that moment.
        map.put("user_id", UserLoginManager.getInstance().getCurrentUser().getUid());
        Observable<DataListResult<OrderData>> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getOrderListData(map);
        return observable;
    }
}
