/*
 * Implements the detail model by issuing the detail and course requests through the shared
 * RetrofitManager. It returns the Observables without subscribing or choosing schedulers, so the
 * caller decides threading and when the request runs.
 */
package com.baijiayun.weilin.module_teacher.model;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_teacher.bean.TeacherDetailBean;
import com.baijiayun.weilin.module_teacher.config.TeacherApiService;
import com.baijiayun.weilin.module_teacher.contract.TeacherDetailContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class TeacherDetailModel implements TeacherDetailContract.ITeacherDetailModel {


    @Override
    public Observable<ListResult<CommonShopItem>> getTeacherCourse(String id, int page) {
        // page size of 10
        return RetrofitManager.getInstance().create(TeacherApiService.class)
                .getTeacherCourse(id, page, 10);
    }

    @Override
    public Observable<Result<TeacherDetailBean>> getTeacherDetail(String id) {
        // Obtains the service from RetrofitManager on every call instead of holding it in a field.
        return RetrofitManager.getInstance().create(TeacherApiService.class)
                .getTeacherDetail(id);
    }
}
