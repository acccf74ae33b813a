/*
 * Defines a refreshable course list built on the multi-refresh template. The model can fetch a
 * classify tree and a page of CourseItem rows filtered by course type and classify id, and both
 * the view and presenter are typed to CourseItem.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.bean.DataListResult;
import www.baijiayun.module_common.template.multirefresh.RefreshListPresenter;
import www.baijiayun.module_common.template.multirefresh.RefreshListView;

public interface CourseListContract {

    interface ICourseListView extends RefreshListView<CourseItem> {

    }

    interface ICourseListModel extends BaseModel{
        /**
         * Returns an untyped JsonElement, so the caller has to read its shape itself.
         */
        Observable<Result<JsonElement>> getClassifyList(int classifyId);

        Observable<DataListResult<CourseItem>> getCourseList(int page,int courseType,int classifyId);
    }

    abstract class ICourseListPresenter extends RefreshListPresenter<CourseItem,DataListResult<CourseItem>,ICourseListView,ICourseListModel>{
        public ICourseListPresenter(ICourseListView iBaseLoadView) {
            super(iBaseLoadView);
        }
        /**
         * The template's paging passes no classify id, so this call stores the one that
         * getCourseList later needs.
         */
        public abstract void initClassify(int classifyId);
    }

}
