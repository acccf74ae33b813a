/*
 * Implements the cart model as direct calls to OrderApiService via RetrofitManager: listing the
 * cart, deleting entries, the addCartToCollect request, changing an item's amount and placing an
 * order. Each method passes its arguments through unchanged and returns the request Observable for
 * the caller to subscribe to.
 */
package com.baijiayun.weilin.module_order.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.api.OrderApiService;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.response.ShopCartListRes;
import com.baijiayun.weilin.module_order.mvp.contranct.ShopCartContract;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;

public class ShopCartModel implements ShopCartContract.IShopCartModel {

    @Override
    public Observable<ShopCartListRes> getShopCartList() {
        return RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getShopCartList();
    }

    @Override
    public Observable<Result> deleteShopCart(String shopCartId) {
        Observable<Result> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .deleteShopCart(shopCartId);
        return observable;
    }

    @Override
    public Observable<Result> addCartToCollect(String ids) {
        Observable<Result> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .addCartToCollect(ids);
        return observable;
    }

    /**
     * The contract names the second parameter amount; here it is num, and it is passed straight
     * through together with the cart id.
     */
    @Override
    public Observable<Result> updateShopAmount(int cartId, int num) {
        Observable<Result> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .updateShopAmount(cartId, num);
        return observable;
    }

    /**
     * downOrder calls getShopInfo, the same endpoint AgainOrderModel.getShopInfo uses, so both
     * return a Result of ShopInfoBean built from a map of Object values.
     */
    @Override
    public Observable<Result<ShopInfoBean>> downOrder(Map<String, Object> params) {
        Observable<Result<ShopInfoBean>> observable = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getShopInfo(params);
        return observable;
    }
}
