/*
 * Feeds a paged shop-item list for one id and classify id. initId stores both ids, and each
 * getListObservable call builds the request from them. initId must therefore run before the first
 * page is requested; until then both ids are 0.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.weilin.module_course.mvp.contract.CourseAndBooksListContract;
import com.baijiayun.weilin.module_course.mvp.model.CourseAndBooksListModel;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.bean.ListResult;

public class CourseAndBooksListPresenter extends CourseAndBooksListContract.ICourseAndBooksListPresenter {
    private int currentId;
    private int currentClassifyId;

    public CourseAndBooksListPresenter(CourseAndBooksListContract.ICourseAndBooksListView view) {
        super(view);
        mModel = new CourseAndBooksListModel();
    }

    @Override
    public Observable<ListResult<CommonShopItem>> getListObservable(int page, int pageSize) {
        // pageSize is ignored; only page reaches the model.
        return ((CourseAndBooksListContract.ICourseAndBooksListModel) mModel).getCourseAndBooksList(currentId, currentClassifyId, page);
    }

    @Override
    public void initId(int currentId, int currentClassifyId) {
        this.currentId = currentId;
        this.currentClassifyId = currentClassifyId;
    }
}
