/*
 * Serves the daily task screen with two CourseApiService requests: the task info for a course, and
 * a share image that takes no arguments. getDailyTaskInfo issues the same request as
 * CourseChapterModel.getDailyTaskInfo.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.baijiayun.weilin.module_course.bean.ShareImgBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseDailyTaskContranct;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

public class CourseDailyTaskModel implements CourseDailyTaskContranct.ICourseDailyTaskModel {
    @Override
    public Observable<Result<DailyTaskBean>> getDailyTaskInfo(String courseId) {
        return RetrofitManager.getInstance().create(CourseApiService.class).getDailyTaskInfo(courseId);
    }

    @Override
    public Observable<Result<ShareImgBean>> getDailyShareImg() {
        // The request carries no course id or other argument.
        return RetrofitManager.getInstance().create(CourseApiService.class).getDailyShareImg();
    }
}
