/*
 * Implements the order-detail model: each method builds its request arguments and returns the
 * Observable of one OrderApiService call, covering loading an order, posting a comment, the
 * zeroPay request, deleting, cancelling and the receiveOrder request. Integer ids and types are
 * turned into strings for the form maps. The Observables are returned without being subscribed, so
 * nothing is sent until the caller subscribes.
 */
package com.baijiayun.weilin.module_order.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.api.OrderApiService;
import com.baijiayun.weilin.module_order.bean.OrderInfoBean;
import com.baijiayun.weilin.module_order.mvp.contranct.OrderInfoContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class OrderInfoModel implements OrderInfoContract.OrderInfoModel {
    @Override
    public Observable<Result<OrderInfoBean>> getOrderInfo(int orderId) {
        Map<String, String> map = new HashMap<>();
        // The int order id is sent as its decimal string under order_id, so 1024 becomes "1024".
        map.put("order_id", String.valueOf(orderId));
        Observable<Result<OrderInfoBean>> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getOrderInfo(map);
        return observable;
    }

    @Override
    public Observable<Result> postComment(String courseId, int type, String content, String grade, String orderNumber) {
        // All five values go into one map; the String arguments are put as given, and only type is
        // converted, so type 3 is sent as "3".
        Map<String, String> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("content", content);
        map.put("grade", grade);
        map.put("type", String.valueOf(type));
        map.put("order_number", orderNumber);
        Observable<Result> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .postOrderComment(map);
        return observable;
    }

    @Override
    public Observable<Result> zeroPay(String orderNumber) {
        Observable<Result> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .zeroPay(orderNumber);
        return observable;
    }

    @Override
    public Observable<Result> deleteOrder(String orderId) {
        Observable<Result> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .deleteOrder(orderId);
        return observable;
    }

    /**
     * Unlike the other methods this returns a ListResult, the type OrderApiService.cancelOrder
     * produces, so callers handle a different response wrapper here.
     */
    @Override
    public Observable<ListResult> cancelOrder(String orderId, String userId) {
        Observable<ListResult> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .cancelOrder(orderId, userId);
        return observable;
    }

    @Override
    public Observable<Result> receiveOrder(int orderId, String userId) {
        Observable<Result> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .receiveOrder(orderId, userId);
        return observable;
    }
}
