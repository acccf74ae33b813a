/*
 * Looks up a scanned course by type and code and posts the receipt, forwarding both calls
 * unchanged to PublicApiService.
 */
package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.api.PublicApiService;
import com.baijiayun.weilin.module_public.bean.response.QrCourseInfoRes;
import com.baijiayun.weilin.module_public.mvp.contract.QrScanCourseContract;

import io.reactivex.Observable;

import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;

public class QrScanCourseModel implements QrScanCourseContract.IQrScanCourseModel {

    @Override
    public Observable<QrCourseInfoRes> getQrCourseInfo(String type, String code) {
        return RetrofitManager.getInstance().create(PublicApiService.class).getQrCourseInfo(type, code);
    }

    @Override
    public Observable<Result> receiveCourse(Map<String, String> map) {
        // The map's keys are exactly what the caller built; nothing is added or checked here.
        return RetrofitManager.getInstance().create(PublicApiService.class).receiveCourse(map);
    }
}
