/*
 * Returns the face list as a ListItemResult of CourseFaceBean from CourseApiService.getFaceList;
 * the request takes no paging or filter arguments, so every call sends identical parameters.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.CourseFaceBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseFaceContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class CourseFaceModel implements CourseFaceContract.ICourseFaceModule {
    @Override
    public Observable<ListItemResult<CourseFaceBean>> getFaceList() {
        return RetrofitManager.getInstance().create(CourseApiService.class).getFaceList();
    }
}
