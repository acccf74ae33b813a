package com.baijiayun.weilin.module_teacher.contract;

import com.baijiayun.weilin.module_teacher.bean.TeacherClassifyBean;
import com.baijiayun.weilin.module_teacher.bean.TeacherInfoBean;

import g.b.Observable;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.template.viewpager.PageContract;

public interface TeacherContract {

    interface ITeacherMainView extends PageContract.View<TeacherClassifyBean> {

    }

    /**
     * Classify entries serve as the pager tabs, and getTeacherList fetches the teachers for one
     * classify id.
     */
    interface ITeacherMainModel extends PageContract.Model<TeacherClassifyBean,
            ListResult<TeacherClassifyBean>> {

        /**
         * Parameter order is page then classify, the reverse of TeacherApiService.getTeacherList.
         */
        Observable<ListResult<TeacherInfoBean>> getTeacherList(int page, int classify);

    }

    /**
     * Takes any PageContract.View, not only ITeacherMainView.
     */
    abstract class ITeacherMainPresenter extends PageContract.Presenter<TeacherClassifyBean,
            ListResult<TeacherClassifyBean>> {
        public ITeacherMainPresenter(PageContract.View<TeacherClassifyBean> view) {
            super(view);
        }
    }
}
