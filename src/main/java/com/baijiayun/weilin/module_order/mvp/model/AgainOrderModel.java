/*
 * Implements the repeat-order model as thin wrappers over OrderApiService obtained from
 * RetrofitManager, one request per method, each returned as an RxJava Observable that sends
 * nothing until it is subscribed. Only getDefaultAddress reshapes its response: it maps the
 * address list result into a single-address Result, keeping the message and status and choosing
 * one entry with the private helper.
 */
package com.baijiayun.weilin.module_order.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_order.api.OrderApiService;
import com.baijiayun.weilin.module_order.bean.CouponInfoBean;
import com.baijiayun.weilin.module_order.bean.OrderPayInfo;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.mvp.contranct.AgainOrderContract;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.address.bean.AddressBean;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class AgainOrderModel implements AgainOrderContract.IAgainOrderModel {

    @Override
    public Observable<Result<AddressBean>> getDefaultAddress() {
        Observable<ListResult<AddressBean>> map = RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getDefaultAddress();
        // The mapping runs on each emitted list result; status and msg are copied unchanged, so
        // callers can still check the server's outcome even when data ends up null.
        return map.map(new Function<ListResult<AddressBean>, Result<AddressBean>>() {
            @Override
            public Result<AddressBean> apply(ListResult<AddressBean> listResultResult) throws Exception {
                Result<AddressBean> result = new Result<>();
                result.setMsg(listResultResult.getMsg());
                result.setStatus(listResultResult.getStatus());
                AddressBean addressBean = getDefaultAddress(listResultResult.getData());
                result.setData(addressBean);
                return result;
            }
        });
    }

    @Override
    public Observable<Result<JsonElement>> downOrder(Map<String, String> params) {
        return RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .downOrder(params);
    }

    @Override
    public Observable<Result<CouponInfoBean>> getCouponList(int userId, int showType) {
        return RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getCouponList(userId, showType);
    }

    /**
     * 获取单商家订单信息
     */
    @Override
    public Observable<Result<ShopInfoBean>> getShopInfo(Map<String, Object> params) {
        return RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .getShopInfo(params);
    }

    @Override
    public Observable<Result<OrderPayInfo>> cartDownOrder(Map<String, String> params) {
        return RetrofitManager
                .getInstance()
                .create(OrderApiService.class)
                .cartDownOrder(params);
    }

    /**
     * Chooses the address to show: null for a null or empty list, otherwise the first entry
     * flagged default, otherwise the first entry. For example [A, B(default), C(default)] gives B,
     * and [A, B] with neither flagged gives A.
     */
    private AddressBean getDefaultAddress(List<AddressBean> list) {
        // Without this guard list.get(0) below would throw on an empty list.
        if (list == null || list.size() == 0) return null;
        for (AddressBean addressBean : list) {
            if (addressBean.isDefault()) return addressBean;
        }

        return list.get(0);
    }
}
