/*
 * Feeds teacher categories into the shared view-pager presenter template by supplying
 * TeacherListModel as its model.
 */
package com.baijiayun.weilin.module_teacher.presenter;

import com.baijiayun.weilin.module_teacher.bean.TeacherClassifyBean;
import com.baijiayun.weilin.module_teacher.contract.TeacherContract;
import com.baijiayun.weilin.module_teacher.model.TeacherListModel;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.template.viewpager.ViewPagerContract;

public class TeacherMainPresenter extends TeacherContract.ITeacherMainPresenter {

    public TeacherMainPresenter(ViewPagerContract.ViewPagerView<TeacherClassifyBean> viewPagerView) {
        super(viewPagerView);
    }

    @Override
    public ViewPagerContract.ViewPagerModel<TeacherClassifyBean, ListResult<TeacherClassifyBean>> getViewPagerModel() {
        // Returns a new model instance on every call.
        return new TeacherListModel();
    }
}
