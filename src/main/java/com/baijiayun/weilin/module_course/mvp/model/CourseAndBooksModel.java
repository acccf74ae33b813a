/*
 * Fetches the tab data for an id as a ListResult of CourseAndBooksActivityBean through
 * CourseApiService.getTabInfo, and CourseAndBooksPresenter subscribes to it and builds tabs from
 * the result.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.CourseAndBooksActivityBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseAndBooksContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class CourseAndBooksModel implements CourseAndBooksContract.ICourseAndBooksModel {
    @Override
    public Observable<ListResult<CourseAndBooksActivityBean>> getTabInfo(int id) {
        // The service is obtained from RetrofitManager on every call instead of being held in a
        // field.
        return RetrofitManager.getInstance().create(CourseApiService.class).getTabInfo(id);
    }
}
