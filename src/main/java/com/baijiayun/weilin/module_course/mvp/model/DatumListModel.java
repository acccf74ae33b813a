package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.DatumModel;
import com.baijiayun.weilin.module_course.mvp.contract.DatumContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

/**
 * Model for the course material list.
 */
public class DatumListModel implements DatumContract.IDatumListModel {

    @Override
    public Observable<Result<DatumModel>> getDatumList(int page, int courseId) {
        // Argument order differs from this method's own (courseId goes first), and
        // Integer.MAX_VALUE asks for all items on one page.
        return RetrofitManager.getInstance().create(CourseApiService.class).getDatumList(courseId, page, Integer.MAX_VALUE);
    }
}
