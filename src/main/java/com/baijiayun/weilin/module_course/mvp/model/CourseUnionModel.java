/*
 * Returns an Observable that fetches UnionInfoBean for a union id through
 * CourseApiService.getUnionInfo, wrapped in Result; the class holds no state and gets the service
 * from RetrofitManager on each call.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.bean.UnionInfoBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseUnionContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.network.RetrofitManager;

/**
 * Model for union info; unionId is passed straight through to the server.
 */
public class CourseUnionModel implements CourseUnionContract.UnionModel {
    @Override
    public Observable<Result<UnionInfoBean>> getUnionInfo(int unionId) {
        return RetrofitManager.getInstance().create(CourseApiService.class).getUnionInfo(unionId);
    }
}
