/*
 * Fetches subject items for a string id as a ListItemResult of SubjectItemBean via
 * CourseApiService.getSubjectInfo; it keeps no state and leaves subscribing and error handling to
 * its caller.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.SubjectItemBean;
import com.baijiayun.weilin.module_course.mvp.contract.SubjectListContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class SubjectListModule implements SubjectListContract.ISubjectListModule {
    @Override
    public Observable<ListItemResult<SubjectItemBean>> getSubjectInfo(String id) {
        return RetrofitManager.getInstance().create(CourseApiService.class).getSubjectInfo(id);
    }
}
