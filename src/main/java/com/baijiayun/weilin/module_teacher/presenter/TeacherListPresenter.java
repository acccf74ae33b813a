/*
 * Supplies the teacher list to the shared refresh-list presenter template. getListObservable
 * passes the page and page size it receives straight to TeacherListModel.getTeacherList.
 */
package com.baijiayun.weilin.module_teacher.presenter;

import com.baijiayun.weilin.module_teacher.bean.TeacherInfoBean;
import com.baijiayun.weilin.module_teacher.model.TeacherListModel;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.template.multirefresh.RefreshListPresenter;
import www.baijiayun.module_common.template.multirefresh.RefreshListView;

public class TeacherListPresenter extends RefreshListPresenter<TeacherInfoBean, ListResult<TeacherInfoBean>,
        RefreshListView<TeacherInfoBean>, TeacherListModel> {

    public TeacherListPresenter(RefreshListView<TeacherInfoBean> mView) {
        super(mView);
        // The model is assigned after super(mView) returns, so it is not yet set while the base
        // constructor runs.
        mModel = new TeacherListModel();
    }

    @Override
    public Observable<ListResult<TeacherInfoBean>> getListObservable(int page, int pageSize) {
        return mModel.getTeacherList(page, pageSize);
    }
}
