/*
 * Ties the teacher list screen to the shared view-pager template. Categories (TeacherClassifyBean)
 * come from the template's model call, and ITeacherMainModel adds a paged teacher lookup for each
 * category. The presenter adds nothing beyond the template's behaviour and only forwards its view
 * to the base class.
 */
package com.baijiayun.weilin.module_teacher.contract;

import com.baijiayun.weilin.module_teacher.bean.TeacherClassifyBean;
import com.baijiayun.weilin.module_teacher.bean.TeacherInfoBean;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.template.viewpager.ViewPagerContract;

public interface TeacherContract {

    interface ITeacherMainView extends ViewPagerContract.ViewPagerView<TeacherClassifyBean> {

    }

    interface ITeacherMainModel extends ViewPagerContract.ViewPagerModel<TeacherClassifyBean,
            ListResult<TeacherClassifyBean>> {

        /**
         * Takes page before classify, the reverse of TeacherApiService.getTeacherList;
         * TeacherListModel swaps them back.
         */
        Observable<ListResult<TeacherInfoBean>> getTeacherList(int page, int classify);

    }

    /**
     * Takes any ViewPagerContract.ViewPagerView, not only ITeacherMainView.
     */
    abstract class ITeacherMainPresenter extends ViewPagerContract.ViewPagerPresenter<TeacherClassifyBean,
            ListResult<TeacherClassifyBean>> {
        public ITeacherMainPresenter(ViewPagerContract.ViewPagerView<TeacherClassifyBean> view) {
            super(view);
        }
    }
}
