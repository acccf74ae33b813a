/*
 * Defines the select-class contract. One call with no arguments runs from the presenter to the
 * model, which returns a Result that wraps a CourseSelectClassBean. The view receives a List of
 * CourseSelectClassData instead, so the presenter has to take that list out of the bean before
 * calling SuccessData.
 */
package com.baijiayun.weilin.module_course.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_course.bean.CourseSelectClassBean;
import com.baijiayun.weilin.module_course.bean.CourseSelectClassData;

import io.reactivex.Observable;

import java.util.List;

public interface CourseSelectClassContranct {
    public interface CourseSelectClassView extends MultiStateView {
        void SuccessData(List<CourseSelectClassData> data);
    };

    public interface CourseSelectClassModel extends BaseModel {
        Observable<Result<CourseSelectClassBean>> getCourseSelectClassData();
    };

    public static abstract class CourseSelectClassPresenter extends IBasePresenter<CourseSelectClassView,CourseSelectClassModel> {
        public abstract void getCourseSelectClassData();
    }
}
