/*
 * Provides a page of courses filtered by course type and classify id, and the classify list for a
 * classify id, both from CourseApiService. The classify list comes back as a raw Gson JsonElement,
 * so the caller has to read its shape.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.mvp.contract.CourseListContract;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.bean.DataListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class CourseListModel implements CourseListContract.ICourseListModel {
    @Override
    public Observable<DataListResult<CourseItem>> getCourseList(int page, int courseType, int classifyId) {
        // Page size is fixed at 10 per request.
        return RetrofitManager.getInstance().create(CourseApiService.class).getCourseList(page, courseType, classifyId, 10);
    }

    @Override
    public Observable<Result<JsonElement>> getClassifyList(int classifyId) {
        return RetrofitManager.getInstance().create(CourseApiService.class).getClassifyList(classifyId);
    }

}
