/*
 * Loads the my-learning page: today's courses and the course list grouped by classify.
 * getLearnList starts both requests without waiting, so they can finish in either order, and each
 * updates its own part of the view. Only the list request shows the loading view. Both register
 * their subscriptions with addSubscribe.
 */
package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_main.bean.CourseClassifyBean;
import com.baijiayun.weilin.module_main.bean.MyLearnBean;
import com.baijiayun.weilin.module_main.bean.TodayCourseBean;
import com.baijiayun.weilin.module_main.bean.response.MyLearnBeanRes;
import com.baijiayun.weilin.module_main.mvp.contract.MyLearnContract;
import com.baijiayun.weilin.module_main.mvp.model.MyLearnModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class MyLearnPresenter extends MyLearnContract.MyLearPresenter {
    /**
     * Type value sent with today's course request. MyLearnLivePresenter sends the same value, 1,
     * as TYPE_NORMAL.
     */
    public static final int TYPE_GROUP_BY_HOUR = 1;
    public static final int CLASSIFY_ALL = 0;


    public MyLearnPresenter(MyLearnContract.MyLearnView mView) {
        this.mView = mView;
        mModel = new MyLearnModel();
    }

    private void getTodayCourse() {
        // Today is taken as the current time in seconds. A failure here shows a toast and the
        // error page even if the list request succeeds.
        RetrofitManager.getInstance().request(mModel.getLiveCourse((int) (System.currentTimeMillis() / 1000), TYPE_GROUP_BY_HOUR), new HttpObserver<Result<TodayCourseBean>>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(Result<TodayCourseBean> result) {
                TodayCourseBean bean = result.getData();
                mView.showTodayCourse(bean);
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.showErrorData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getLearnList() {
        getTodayCourse();//获取今日有课信息

        //获取我的学习列表
        RetrofitManager.getInstance().request(mModel.getCourseList(CLASSIFY_ALL, 0), new HttpObserver<MyLearnBeanRes>() {
            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSuccess(MyLearnBeanRes result) {
                MyLearnBean data = result.getData();
                List<CourseClassifyBean> list = data.getClassify();
                // A null or empty classify list shows the bottom empty message instead of handing
                // an empty list to dataSuccess.
                if (list == null || list.size() == 0) {
                    mView.showBottomNoData();
                    return;
                }
                mView.dataSuccess(list);
            }

            @Override
            public void onFail(ApiException e) {
                // Error code 1001 is treated as an empty list rather than a failure, so it ends in
                // the same showBottomNoData as an empty response. Any other code shows the error
                // page.
                if (e.getErrorCode() == 1001) {//学习列表为空文案
                    mView.showBottomNoData();
                } else {
                    mView.showErrorData();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
