/*
 * Requests one daily task by id through CourseDailyTaskModel and passes the returned task data to
 * the view. A loading indicator is shown before the request and closed on failure or completion.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseDailyTaskContranct;
import com.baijiayun.weilin.module_course.mvp.model.CourseDailyTaskModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CourseDailyTaskPresenter extends CourseDailyTaskContranct.CourseDailyTaskPresenter {

    public CourseDailyTaskPresenter(CourseDailyTaskContranct.ICourseDailyTaskView mView) {
        this.mView = mView;
        mModel = new CourseDailyTaskModel();
    }


    @Override
    public void getDailyTask(String id) {
        // mModel is held as the contract's model type, so the cast is needed to reach
        // getDailyTaskInfo. The Observable stays raw and is typed only by the observer below.
        Observable observable = ((CourseDailyTaskContranct.ICourseDailyTaskModel)mModel).getDailyTaskInfo(id);
        RetrofitManager.getInstance().request(observable, new HttpObserver<Result<DailyTaskBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the disposable with the presenter base lets this request be tracked
                // with the presenter's other subscriptions.
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<DailyTaskBean> dailyTaskInfoResult) {
                // Success does not close the loading view itself; only onFail and onComplete call
                // closeLoadV.
                mView.successData(dailyTaskInfoResult.getData());
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }
}
