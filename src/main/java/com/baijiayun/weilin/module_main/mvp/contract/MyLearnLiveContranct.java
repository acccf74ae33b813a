package com.baijiayun.weilin.module_main.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_main.bean.LiveItemBean;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.google.gson.internal.LinkedHashTreeMap;

import io.reactivex.Observable;

import java.util.List;

/**
 * Live course contract. The view receives courses grouped by month.
 */
public interface MyLearnLiveContranct {
    interface IMyLearnLiveModel extends BaseModel {
        Observable<Result<TodayCourseBean>> getLiveCourse(int time, int rTime);
    }

    interface IMyLearnLiveView extends MultiStateView {

        /**
         * The dates of the month that have courses, as year-month-day text, marked on the calendar.
         */
        void setMouthCourseList(List<String> courseDates);

        /**
         * The map is keyed by month and keeps insertion order, so months stay in the same order as
         * the month list.
         */
        void setCurrentCourseInfo(LinkedHashTreeMap<String, List<LiveItemBean>> monthCourseLMap);
    }

    abstract class IMyLearnLivePresenter extends IBasePresenter<IMyLearnLiveView, IMyLearnLiveModel> {
        public abstract void getLiveCourseList();

        /**
         * This overload asks for the picked calendar day (month counted from 1), while the
         * no-argument form asks for the current time.
         */
        public abstract void getLiveCourseList(int year, int month, int day);
    }
}
