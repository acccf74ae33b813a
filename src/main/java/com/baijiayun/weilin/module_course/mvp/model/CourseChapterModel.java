/*
 * Network side of the chapter screen: it returns Observables for chapter info, a single Bjy video
 * token, a batch of tokens for several lessons, and daily task info, each from CourseApiService.
 * CourseChapterPresenter subscribes to the first three through RetrofitManager.request. Both token
 * calls send the user's phone and the app version, which PhoneUtils reads with the application
 * context.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseChapterContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class CourseChapterModel implements CourseChapterContract.ICourseChapterModule {

    @Override
    public Observable<Result<CourseChapterInfo>> getChapterInfo(String id) {
        return RetrofitManager.getInstance().create(CourseApiService.class).getChapterInfo(id);
    }

    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String videoId, String phone) {
        // The third argument is always an empty string, and the fourth is the app version.
        return RetrofitManager.getInstance().create(CourseApiService.class).getBjyVideoToken(videoId, phone, "", PhoneUtils.newInstance().getVersion(AppUtils.getContext()));
    }

    @Override
    public Observable<ListResult<BjyTokenData>> getAppRoomCodeBatch(String ids, String phone) {
        // ids is a comma-separated list of period ids, built by the presenter's convert, for
        // example "12,15,20".
        return RetrofitManager.getInstance().create(CourseApiService.class).getAppRoomCodeBatch(ids, phone, PhoneUtils.newInstance().getVersion(AppUtils.getContext()));
    }

    @Override
    public Observable<Result<DailyTaskBean>> getDailyTaskInfo(String courseId) {
        return RetrofitManager.getInstance().create(CourseApiService.class).getDailyTaskInfo(courseId);
    }
}
