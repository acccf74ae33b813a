package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.baijiayun.weilin.module_main.mvp.contract.MyLearnLiveContranct;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

/**
 * Live course model. Time and rTime go straight to the live course endpoint as time and r_time.
 */
public class MyLearnLiveModel implements MyLearnLiveContranct.IMyLearnLiveModel {
    @Override
    public Observable<Result<TodayCourseBean>> getLiveCourse(int time, int rTime) {
        return RetrofitManager.getInstance().create(MainApiService.class).getLiveCourse(time, rTime);
    }
}
