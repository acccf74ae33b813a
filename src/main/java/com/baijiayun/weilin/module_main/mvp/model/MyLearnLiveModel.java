package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.baijiayun.weilin.module_main.mvp.contract.MyLearnLiveContranct;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

/**
 * Live course model. Page and limit go straight to the live course endpoint.
 */
public class MyLearnLiveModel implements MyLearnLiveContranct.IMyLearnLiveModel {
    @Override
    public Observable<Result<TodayCourseBean>> getLiveCourse(int page, int limit) {
        return RetrofitManager.getInstance().create(MainApiService.class).getLiveCourse(page, limit);
    }
}
