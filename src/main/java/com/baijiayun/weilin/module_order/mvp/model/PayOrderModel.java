/*
 * Requests payment data for an order from two endpoints, PayWx and PayZfb, using form maps built
 * the same way. The two methods differ only in pay_type, "1" for payWx and "2" for payZfb, and in
 * the endpoint and result type. Order number, the fixed tag_type "2", cart_type and from_type are
 * filled identically in both.
 */
package com.baijiayun.weilin.module_order.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.api.OrderApiService;
import com.baijiayun.weilin.module_order.bean.WxPayWrapper;
import com.baijiayun.weilin.module_order.bean.ZfbPayBean;
import com.baijiayun.weilin.module_order.mvp.contranct.PayOrderContranct;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;

public class PayOrderModel implements PayOrderContranct.PayOrderModel {

    @Override
    public Observable<Result<WxPayWrapper>> payWx(String order_sum_number, String ssid, int cartType, int fromType) {
        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_sum_number);
        map.put("tag_type", "2");
        map.put("pay_type", "1");
        map.put("cart_type", String.valueOf(cartType));
        map.put("from_type", String.valueOf(fromType));
        Observable<Result<WxPayWrapper>> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .PayWx(map);
        return observable;
    }

    @Override
    public Observable<Result<ZfbPayBean>> payZfb(String order_sum_number, String ssid, int cartType, int fromType) {
        Map<String, String> map = new HashMap<>();
        map.put("order_number", order_sum_number);
        map.put("tag_type", "2");
        map.put("pay_type", "2");
        map.put("cart_type", String.valueOf(cartType));
        map.put("from_type", String.valueOf(fromType));
        Observable<Result<ZfbPayBean>> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .PayZfb(map);
        return observable;
    }
}
