/*
 * Fetches the select-class data as a Result of CourseSelectClassBean through
 * CourseApiService.getCourseSelectClass; the call takes no arguments and returns the Observable
 * for the caller to subscribe to.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.CourseSelectClassBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseSelectClassContranct;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class CourseSelectClassModel implements CourseSelectClassContranct.CourseSelectClassModel {
    @Override
    public Observable<Result<CourseSelectClassBean>> getCourseSelectClassData() {
        return RetrofitManager.getInstance().create(CourseApiService.class).getCourseSelectClass();
    }
}
