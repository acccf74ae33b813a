/*
 * Declares the order module's HTTP endpoints as a Retrofit interface, with each method mapping one
 * relative path to an RxJava Observable of the parsed response. Callers build form fields or field
 * maps, pass them to a method, and subscribe to get the server's reply. The Retrofit instance that
 * creates this service must therefore have a converter for the result types and an RxJava call
 * adapter. The methods share no state, so any required order, such as placing an order before
 * paying for it, is left to callers.
 */
package com.baijiayun.weilin.module_order.api;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.bean.OrderData;
import com.baijiayun.weilin.module_order.bean.OrderInfoBean;
import com.baijiayun.weilin.module_order.bean.OrderPayInfo;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.WxPayWrapper;
import com.baijiayun.weilin.module_order.bean.ZfbPayBean;
import com.baijiayun.weilin.module_order.bean.response.CartOrderBeanRes;
import com.baijiayun.weilin.module_order.bean.response.DeliveryInfoBeanRes;
import com.baijiayun.weilin.module_order.bean.response.ShopCartListRes;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.DataListResult;
import www.baijiayun.module_common.bean.ListResult;

/**
 * Each method is declarative only; Retrofit builds the implementation, so the annotations are the
 * whole contract for path, HTTP method and parameter encoding.
 */
public interface OrderApiService {

    @FormUrlEncoded
    @POST("api/order")
    Observable<DataListResult<OrderData>> getOrderListData(@FieldMap Map<String, String> params);

    //获取地址列表
    @GET("api/app/address")
    Observable<ListResult<AddressBean>> getDefaultAddress();

    //下单
    @FormUrlEncoded
    @POST("api/down_order")
    Observable<Result<JsonElement>> downOrder(@FieldMap Map<String, String> params);

    //取消订单
    @FormUrlEncoded
    @POST("api/order/cancelorder")
    Observable<ListResult> cancelOrder(@Field("order_id") String order_id, @Field("user_id") String user_id);

    //查看物流
    @FormUrlEncoded
    @POST("api/app/delivery/inquire")
    Observable<DeliveryInfoBeanRes> getDeliveryInfo(@Field("order_number") String order_number, @Field("show_mobile") int order_mobile, @Field("surround") String surround);

    //确认收货 order_id user_id
    @FormUrlEncoded
    @POST("api/order/receive")
    Observable<Result> receiveOrder(@Field("order_id") int order_id, @Field("user_id") String user_id);

    /**
     * Unlike the other order actions, this is a GET, so the id travels in the query string: id
     * "12" gives api/order/user/delete?id=12.
     */
    @GET("api/order/user/delete")
    Observable<Result> deleteOrder(@Query("id") String id);

    /**
     * Shares its path with getUnionAgainOrderInfo, but this variant takes Object values, which
     * Retrofit converts to strings before form-encoding them.
     */
    @FormUrlEncoded
    @POST("api/order/shopinfo")
    Observable<Result<ShopInfoBean>> getShopInfo(@FieldMap Map<String, Object> map);

    //购物车加入收藏
    @FormUrlEncoded
    @POST("api/app/cart/collect")
    Observable<Result> addCartToCollect(@Field("ids") String ids);

    //删除购物车商品
    @FormUrlEncoded
    @POST("api/app/cart/delete")
    Observable<Result> deleteShopCart(@Field("ids") String param);

    //提交结算 ids
    @FormUrlEncoded
    @POST("api/app/cart/submit")
    Observable<CartOrderBeanRes> submitCartOrder(@Field("ids") String ids);

    //购物车下单
    @FormUrlEncoded
    @POST("api/app/cart/settle")
    Observable<Result<OrderPayInfo>> cartDownOrder(@FieldMap Map<String, String> params);

    //评价订单
    @FormUrlEncoded
    @POST("api/app/storeComment")
    Observable<Result> postOrderComment(@FieldMap Map<String, String> params);

    //更新购物车数目
    @FormUrlEncoded
    @POST("api/app/cart/num")
    Observable<Result> updateShopAmount(@Field("id") int id, @Field("num") int num);

    @POST("api/app/cart/newListCart")
    Observable<ShopCartListRes> getShopCartList();

    /* 再次购买*/
    @FormUrlEncoded
    @POST("api/order/shopinfo")
    Observable<Result<ShopInfoBean>> getUnionAgainOrderInfo(@FieldMap Map<String, String> map);

    /*获取订单详情*/
    @FormUrlEncoded
    @POST("api/order/orderdetails")
    Observable<Result<OrderInfoBean>> getOrderInfo(@FieldMap Map<String, String> map);

    //获取用户可用的优惠券
    //返回CouponInfoBean
    @GET("api/app/userCanCouponList/classify_id={classify_id}")
    Observable<Result<CouponInfoBean>> getCouponList(@Path("classify_id") int classify_id, @Query("dis_type") int dis_type);

    /**
     * Posts the caller-supplied payment field map to api/order/wxpay and parses the data part as
     * WxPayWrapper.
     */
    @FormUrlEncoded
    @POST("api/order/wxpay")
    Observable<Result<WxPayWrapper>> PayWx(@FieldMap Map<String, String> map);

    /**
     * Follows the same pattern as PayWx against api/order/alipay, with the data parsed as
     * ZfbPayBean.
     */
    @FormUrlEncoded
    @POST("api/order/alipay")
    Observable<Result<ZfbPayBean>> PayZfb(@FieldMap Map<String, String> map);

    /**
     * Sends only the order number to api/order/nowpay and carries no payment-channel fields; the
     * reply is a bare Result with no typed data.
     */
    @FormUrlEncoded
    @POST("api/order/nowpay")
    Observable<Result> zeroPay(@Field("order_number") String order_number);
}
