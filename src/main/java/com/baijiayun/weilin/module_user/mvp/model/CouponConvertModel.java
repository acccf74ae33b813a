/*
 * Turns a coupon card number and password into a form map and hands it to the HttpApiService
 * convertCoupon call, returning the Observable that CouponConvertPresenter runs through
 * RetrofitManager.
 */
package com.baijiayun.weilin.module_user.mvp.model;

import android.util.ArrayMap;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.config.HttpApiService;
import com.baijiayun.weilin.module_user.mvp.contract.CouponConvertContract;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;

public class CouponConvertModel implements CouponConvertContract.ICouponConvertModel {
    @Override
    public Observable<Result> convertCoupon(String cardNumber, String password) {
        // Both keys are always set, even when an argument is null or empty; no input checks happen
        // here.
        Map<String, String> map = new ArrayMap<>();
        map.put("card_number", cardNumber);
        map.put("password", password);
        // Nothing is sent until a presenter subscribes to the returned Observable.
        return RetrofitManager.getInstance().create(HttpApiService.class).convertCoupon(map);
    }
}
