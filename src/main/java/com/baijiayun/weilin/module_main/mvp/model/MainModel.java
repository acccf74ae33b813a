/*
 * Serves the main screen with app config, bulletin, notice info, user coupons and QR scan
 * requests. Each one is a direct MainApiService call built through RetrofitManager. Nothing is
 * cached or combined here, and the methods share no state, so they can be called in any order.
 */
package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.ScanRequestBean;
import com.baijiayun.weilin.module_main.bean.response.BulletinOrCouponRes;
import com.baijiayun.weilin.module_main.mvp.contract.MainContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.AppConfigBean;
import www.baijiayun.module_common.bean.BulletinBean;
import www.baijiayun.module_common.network.RetrofitManager;

public class MainModel implements MainContract.IMainModel {

    @Override
    public Observable<Result<AppConfigBean>> getAppConfigInfo() {
        return RetrofitManager.getInstance().create(MainApiService.class).getAppConfigInfo();
    }

    @Override
    public Observable<BulletinBean> getBulletinInfo() {
        // The bulletin comes back as a bare BulletinBean, not wrapped in Result like the config
        // call.
        return RetrofitManager.getInstance().create(MainApiService.class).getBulletinInfo();
    }

    @Override
    public Observable<JsonObject> getNoticeInfo(int code) {
        return RetrofitManager.getInstance().create(MainApiService.class).getNoticeInfo();
    }

    @Override
    public Observable<BulletinOrCouponRes> getUserCoupons(String key) {
        // Passes the key string to getUserCoupons unchanged; the response is a BulletinOrCouponRes
        // rather than a Result.
        return RetrofitManager.getInstance().create(MainApiService.class).getUserCoupons(key);
    }

    @Override
    public Observable<Result<ScanRequestBean>> scanRequest(String qrCode, String userId) {
        // Sends the scanned code first and the user id second, in the same order as the
        // parameters.
        return RetrofitManager.getInstance().create(MainApiService.class).scanRequest(qrCode, userId);
    }
}
