/*
 * Passes a prepared query map straight to the HttpApiService getCoupon call and returns the
 * Observable of a coupon list page. CouponPresenter builds that map with the states, page and
 * limit keys.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.CouponContract;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class CouponModel implements CouponContract.ICouponModel {

    @Override
    public Observable<ListItemResult<CouponBean>> getCoupon(Map<String,String> map) {
        return RetrofitManager.getInstance().create(HttpApiService.class).getCoupon(map);
    }
}
