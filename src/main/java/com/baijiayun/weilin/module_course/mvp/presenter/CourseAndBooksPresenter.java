/*
 * Loads the tab data for an id and hands it to the view to build tabs and fragments. getTabInfo
 * sends the model's request through RetrofitManager.request with an HttpObserver. That observer
 * shows the loading view in onPreRequest, closes it in onSuccess, onFail and onComplete, and
 * registers the subscription with addSubscribe.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.weilin.module_course.bean.CourseAndBooksActivityBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseAndBooksContract;
import com.baijiayun.weilin.module_course.mvp.model.CourseAndBooksModel;

import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CourseAndBooksPresenter extends CourseAndBooksContract.ICourseAndBooksPresenter {

    public CourseAndBooksPresenter(CourseAndBooksContract.ICourseAndBooksView mView) {
        // Unlike CourseAndBooksListPresenter, this presenter assigns the view directly instead of
        // passing it through super(view).
        this.mView = mView;
        this.mModel = new CourseAndBooksModel();
    }

    @Override
    public void getTabInfo(int id) {
        RetrofitManager.getInstance().request(((CourseAndBooksContract.ICourseAndBooksModel) mModel).getTabInfo(id), new HttpObserver<ListResult<CourseAndBooksActivityBean>>() {
            @Override
            public void onComplete() {
                mView.closeLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(ListResult<CourseAndBooksActivityBean> result) {
                // closeLoadV runs both here and in onComplete, so a successful load can close the
                // loading view twice.
                mView.initTabAndFragment(result.getData());
                mView.closeLoadV();
            }
        });
    }
}
