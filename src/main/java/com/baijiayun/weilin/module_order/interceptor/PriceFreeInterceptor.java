/*
 * Intercepts navigation to the re-order page and, when the order is free, places it directly
 * instead of opening the page. process reads price, shop and goods from the postcard extras. A
 * zero price with a shop_type other than 3 and no address requirement sends the goods to
 * postOrder, which submits them through AgainOrderModel.downOrder. Every branch ends in exactly
 * one callback call: onContinue lets the page open, and onInterrupt stops navigation whether the
 * order succeeded or failed.
 */
package com.baijiayun.weilin.module_order.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxOrderMessage;
import com.baijiayun.weilin.module_order.mvp.model.AgainOrderModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.OrderGoodsBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

/**
 * Registered with the router under the name price_free; priority 8 sets its place in the
 * interceptor chain.
 */
@Interceptor(name = "price_free", priority = 8)
public class PriceFreeInterceptor implements IInterceptor {
    private WeakReference<Context> mContext;

    @Override
    public void init(Context context) {
        mContext = new WeakReference<>(context);
    }

    @Override
    public void process(Postcard postcard, final InterceptorCallback callback) {
        if ("/order/again".equals(postcard.getPath())) {
            Bundle bundle = postcard.getExtras();
            // A missing shop_price reads as 0, so a postcard without a price is treated as free.
            int shop_price = bundle.getInt("shop_price", 0);
            if (shop_price == 0) {
                int shopId = bundle.getInt("shop_id");
                int shop_type = bundle.getInt("shop_type");
                // goods is null when the extra is absent, and Gson then serializes it as the text
                // null.
                ArrayList<OrderGoodsBean> goodsList = postcard.getExtras().getParcelableArrayList("goods");
                boolean needAddress = bundle.getBoolean("need_address", false);
                // shop_type 3 or a required address still needs the order page, so navigation
                // continues.
                if (shop_type == 3 || needAddress) {
                    callback.onContinue(postcard);
                    return;
                }

                postOrder(shop_type, shopId, goodsList, callback);
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    /**
     * Builds the form fields for a direct order: tag_type, coupon_id and from are fixed values,
     * and the goods list is sent as one JSON string.
     */
    private void postOrder(final int shop_type, final int shopId, List<OrderGoodsBean> goodsList, final InterceptorCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", String.valueOf(shopId));
        // The shop type is normalized before sending: shop_type 5 is sent as 1, while 4 is sent
        // unchanged.
        map.put("order_type", String.valueOf(getOrderShopType(shop_type)));
        map.put("tag_type", "2");
        map.put("coupon_id", "0");
        map.put("from", "1");
        map.put("goods", new Gson().toJson(goodsList));

        RetrofitManager.getInstance().request(
                new AgainOrderModel().downOrder(map),
                new HttpObserver<Result<JsonElement>>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onFail(ApiException e) {
                        callback.onInterrupt(e);
                    }

                    @Override
                    public void onSuccess(Result<JsonElement> result) {
                        // A successful order interrupts navigation and broadcasts message 333 so
                        // listeners can react; a non-200 result interrupts with its message.
                        if (result.getStatus() == 200) {
                            // Interrupting with null stops the order page from opening without
                            // reporting an error.
                            callback.onInterrupt(null);
                            RxBus.getInstanceBus().post(new RxOrderMessage(333, shop_type, shopId));
                        } else {
                            callback.onInterrupt(new ApiException(result));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Keeps shop types 3, 4, 6 and 7 and maps every other value, including 0, to 1.
     */
    private int getOrderShopType(int shop_type) {
        switch (shop_type) {
            case 3:
            case 4:
            case 6:
            case 7:
                return shop_type;
            default:
                return 1;
        }
    }

}
