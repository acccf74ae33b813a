/*
 * Backs the my-learning presenter with course list and live course requests. It also has two
 * status updates that both call the service's updateCourseStatus, the second with an extra third
 * argument.
 */
package com.baijiayun.weilin.module_main.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.api.MainApiService;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.baijiayun.weilin.module_main.bean.response.MyLearnBeanRes;
import com.baijiayun.weilin.module_main.mvp.contract.MyLearnContract;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class MyLearnModel implements MyLearnContract.IMyLearnModel {
    @Override
    public Observable<MyLearnBeanRes> getCourseList(int classify, int state) {
        return RetrofitManager.getInstance().create(MainApiService.class).getMyLearnCourseList(classify, state);
    }

    @Override
    public Observable<Result<TodayCourseBean>> getLiveCourse(int page, int limit) {
        return RetrofitManager.getInstance().create(MainApiService.class).getLiveCourse(page, limit);
    }

    /**
     * choice sets the status code sent: true becomes 2 and false becomes 1, so
     * updateCourseStatus(7, true) sends course 7 with status 2.
     */
    public Observable<JsonObject> updateCourseStatus(int courseId, boolean choice) {
        return RetrofitManager.getInstance().create(MainApiService.class).updateCourseStatus(courseId, choice ? 2 : 1);
    }

    /**
     * Uses the same boolean mapping as updateCourseStatus, but calls the three-argument overload
     * with 10 appended.
     */
    public Observable<JsonObject> update1V1CourseStatus(int courseId, boolean choice) {
        return RetrofitManager.getInstance().create(MainApiService.class).updateCourseStatus(courseId, choice ? 2 : 1, 10);
    }
}
