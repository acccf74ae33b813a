/*
 * Supplies the paged shop-item list for one id and classify id by calling getCourseAndBooksList on
 * CourseApiService, and CourseAndBooksListPresenter drives it with the page number.
 */
package com.baijiayun.weilin.module_course.mvp.model;

import com.baijiayun.weilin.module_course.api.CourseApiService;
import com.baijiayun.weilin.module_course.mvp.contract.CourseAndBooksListContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class CourseAndBooksListModel implements CourseAndBooksListContract.ICourseAndBooksListModel {
    @Override
    public Observable<ListResult<CommonShopItem>> getCourseAndBooksList(int id, int classifyId, int page) {
        // No page size is sent: only id, classifyId and page reach the service.
        return RetrofitManager.getInstance().create(CourseApiService.class).getCourseAndBooksList(id, classifyId, page);
    }
}
