/*
 * Loads a course's detail and a Bjy video token through CourseApiService. getCourseInfo maps its
 * arguments onto the service call. getBjyToken builds the same token request as CourseChapterModel
 * and CourseOutTokenModel, with the caller's phone, an empty third argument and the app version
 * from PhoneUtils.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseInfoContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.network.RetrofitManager;

public class CourseInfoModel implements CourseInfoContract.CourseInfoModule {
    @Override
    public Observable<Result<CourseDetailBean>> getCourseInfo(String courseId, int loginFlag, boolean useFilter, String uvToken) {
        // useFilter is inverted into an int flag: false sends 1, true sends 0. The trailing 3 is
        // always sent unchanged.
        return RetrofitManager.getInstance().create(CourseApiService.class).getCourseInfo(courseId, loginFlag, !useFilter ? 1 : 0, uvToken, 3);
    }

    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String videoId, String phone) {
        return RetrofitManager.getInstance().create(CourseApiService.class).getBjyVideoToken(videoId, phone, "", PhoneUtils.newInstance().getVersion(AppUtils.getContext()));
    }
}
