/*
 * Wires the my-learning screen. The model loads the course list by classify and state plus a paged
 * live course list. The presenter's single getLearnList entry point feeds the view a list of
 * CourseClassifyBean, a TodayCourseBean, or a bottom no-data state.
 */
package com.baijiayun.weilin.module_main.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_main.bean.CourseClassifyBean;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.baijiayun.weilin.module_main.bean.response.MyLearnBeanRes;

import io.reactivex.Observable;

import java.util.List;

public interface MyLearnContract {

    interface IMyLearnModel extends BaseModel {
        Observable<MyLearnBeanRes> getCourseList(int classify, int state);
        /**
         * Returns TodayCourseBean wrapped in Result, the bean that showTodayCourse takes once it
         * is unwrapped.
         */
        Observable<Result<TodayCourseBean>> getLiveCourse(int page, int limit);

    }

    interface MyLearnView extends MultiStateView {
        void dataSuccess(List<CourseClassifyBean> liveCourseBussBeans);

        void showBottomNoData();

        void showTodayCourse(TodayCourseBean todayCourseBean);
    }

    abstract class MyLearPresenter extends IBasePresenter<MyLearnView, IMyLearnModel> {
        public abstract void getLearnList();
    }

}
