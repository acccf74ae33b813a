/*
 * Defines the subject-list contract. A String subject id passes from the presenter to the model,
 * which returns SubjectItemBean items in a ListItemResult. The view, a MultiStateView, receives
 * them unwrapped as a List through dataSuccess.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_course.bean.SubjectItemBean;

import io.reactivex.Observable;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public interface SubjectListContract {
    interface ISubjectListView extends MultiStateView {
        void dataSuccess(List<SubjectItemBean> dataInfo);
    }

    interface ISubjectListModule extends BaseModel{
        Observable<ListItemResult<SubjectItemBean>> getSubjectInfo(String subjectId);
    }

    abstract class SubjectListPresenter extends IBasePresenter<ISubjectListView, ISubjectListModule>{
        public abstract void getSubjectInfo(String subjectId);
    }
}
