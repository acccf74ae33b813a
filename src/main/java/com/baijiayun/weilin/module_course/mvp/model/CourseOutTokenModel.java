/*
 * Supports the course outline: it requests a Bjy video token for playback, a page of the outline,
 * and the page number for the last study position, all from CourseApiService. The outline is
 * fetched ten items per page. The last-study lookup takes its page size from the caller.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.CourseOutLinePageNumBean;
import com.baijiayun.weilin.module_course.bean.CourseOutlineBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseOutContranct;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.network.RetrofitManager;

public class CourseOutTokenModel implements CourseOutContranct.CourseOutTokenModel {
    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String videoId, String phone) {
        // Same token request as the other models: an empty third argument, with the app version
        // last.
        return RetrofitManager.getInstance().create(CourseApiService.class).getBjyVideoToken(videoId, phone, "", PhoneUtils.newInstance().getVersion(AppUtils.getContext()));
    }

    @Override
    public Observable<Result<CourseOutlineBean>> getCourseOutline(int courseId,int page) {
        // The trailing 10 is the page size sent with every outline request.
        return RetrofitManager.getInstance().create(CourseApiService.class).getCourseOutline(courseId,page,10);
    }

    @Override
    public Observable<Result<CourseOutLinePageNumBean>> getCourseOutlineLastStudyPage(int courseId, int pageSize) {
        // pageSize is the page size the last-study page is counted in; it must match the outline
        // page size above.
        return RetrofitManager.getInstance().create(CourseApiService.class).getCourseOutlinePageNum(courseId,pageSize);
    }
}
