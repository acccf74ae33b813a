/*
 * Supplies the teacher screen's two data streams: the category list that feeds the view pager, and
 * the pages of teachers for each category.
 */
package com.baijiayun.weilin.module_teacher.model;

import com.baijiayun.weilin.module_teacher.bean.TeacherClassifyBean;
import com.baijiayun.weilin.module_teacher.bean.TeacherInfoBean;
import com.baijiayun.weilin.module_teacher.config.TeacherApiService;
import com.baijiayun.weilin.module_teacher.contract.TeacherContract;

import io.reactivex.Observable;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;

public class TeacherListModel implements TeacherContract.ITeacherMainModel {


    @Override
    public Observable<ListResult<TeacherClassifyBean>> getClassify() {
        return RetrofitManager.getInstance().create(TeacherApiService.class)
                .getTeacherClassify();
    }

    /**
     * Takes page first and then classifyId, and passes them to the service in its classify-first
     * order, so page 2 of category 5 sends teacher_classfiy=5 and page=2.
     */
    @Override
    public Observable<ListResult<TeacherInfoBean>> getTeacherList(int page, int classifyId) {
        // page size of 10, is_pc fixed to 1
        return RetrofitManager.getInstance().create(TeacherApiService.class)
                .getTeacherList(classifyId, page, 10, 1);
    }
}
