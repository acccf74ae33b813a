/*
 * Feeds a month calendar of live courses: for a chosen day it shows that day's courses and marks
 * which days of the month have any. mMouthCourse caches each month's course dates by month key,
 * and mCurrentMount tracks the month on screen. With these, getLiveCourseList(year, month, day)
 * can skip the request for a day known to have no course. Every request goes through
 * getLiveCourseList(int), whose success both fills the day and caches the month.
 */
package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.baijiayun.weilin.module_main.mvp.contract.MyLearnLiveContranct;
import com.baijiayun.weilin.module_main.mvp.model.MyLearnLiveModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class MyLearnLivePresenter extends MyLearnLiveContranct.IMyLearnLivePresenter {
    public static final int TYPE_NORMAL = 1;
    /**
     * Month key to that month's course-date strings, filled by handleMouthCourseGet and not
     * cleared anywhere in this class.
     */
    private Map<String, List<String>> mMouthCourse = new HashMap<>();
    /**
     * Month currently shown. It is null until the first call, so the first call always counts as a
     * month change.
     */
    private String mCurrentMount;

    public MyLearnLivePresenter(MyLearnLiveContranct.IMyLearnLiveView mView) {
        this.mView = mView;
        mModel = new MyLearnLiveModel();
    }

    @Override
    public void getLiveCourseList(int year, int month, int day) {
        Calendar mCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 3 becomes index 2 before the time in seconds is
        // taken.
        mCalendar.set(year, month - 1, day);
        String mouth = TimeUtils.getMonth(mCalendar.getTimeInMillis() / 1000);
        List<String> list = mMouthCourse.get(mouth);
        // On a month change the cached dates, if any, go to the view and the request always runs.
        // Within the same month, a cached list lacking this day's date clears the day view and
        // returns without a request. A month with no cached list still requests.
        if (!mouth.equals(mCurrentMount)) {//如果月份变了
            mCurrentMount = mouth;
            if (list != null) {
                mView.setMouthCourseList(list);
            }
        } else {
            String courseDate = TimeUtils.getCourseDate(mCalendar.getTimeInMillis() / 1000);
            if (list != null && !list.contains(courseDate)) {//如果没有课程
                mView.setCurrentCourseInfo(null);
                return;
            }
        }
        getLiveCourseList(TimeUtils.getTimeInSecond(year, month, day));
    }

    private void handleMouthCourseGet(int timeInSecond, List<String> list) {
        String month = TimeUtils.getMonth(timeInSecond);
        if (list == null) {
            list = new ArrayList<>();
        }

        // put returns the previous entry, so the view receives the dates only the first time a
        // month is cached, and only if it has any. A null list is stored as an empty list so that
        // month still counts as cached.
        if (mMouthCourse.put(month, list) == null && list != null && list.size() > 0) {
            mView.setMouthCourseList(list);
        }
    }

    @Override
    public void getLiveCourseList() {
        // Uses the current time in seconds, the unit getLiveCourseList(int) passes on to the
        // model.
        getLiveCourseList((int) (System.currentTimeMillis() / 1000));
    }

    public void getLiveCourseList(final int timeInSecond) {
        RetrofitManager.getInstance().request(mModel.getLiveCourse(timeInSecond, TYPE_NORMAL), new HttpObserver<Result<TodayCourseBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSuccess(Result<TodayCourseBean> result) {
                TodayCourseBean bean = result.getData();
                mView.setCurrentCourseInfo(bean.getList());
                handleMouthCourseGet(timeInSecond, bean.getTimeList());//这个月有课的日期获取到
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.showErrorData();//显示错误页面
                mView.closeLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }
}
