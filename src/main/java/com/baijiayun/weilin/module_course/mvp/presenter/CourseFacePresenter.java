/*
 * Loads the face-course list through CourseFaceModel and turns the result into one of three view
 * states: data, no data, or error with a toast. The loading view is shown before the request. The
 * disposable is added to the presenter's subscriptions so it is tracked with the others.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.weilin.module_course.bean.CourseFaceBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseFaceContract;
import com.baijiayun.weilin.module_course.mvp.model.CourseFaceModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CourseFacePresenter extends CourseFaceContract.AbstractCourseFacePresenter {

    public CourseFacePresenter(CourseFaceContract.ICourseFaceView mView) {
        this.mView = mView;
        mModel = new CourseFaceModel();
    }

    @Override
    public void getFaceList() {
        RetrofitManager.getInstance().request(((CourseFaceContract.ICourseFaceModule)mModel).getFaceList(), new HttpObserver<ListItemResult<CourseFaceBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(ListItemResult<CourseFaceBean> result) {
                List<CourseFaceBean> list=result.getList();
               // A null list and an empty list are treated alike, and both show the no-data state
               // instead of an empty list.
               if(list==null||list.size()==0){
                   mView.showNoData();
               }else {
                   mView.dataSuccess(list);
               }
            }

            // Nothing happens on completion; the view states set in onSuccess and onFail are the
            // only follow-up calls.
            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(ApiException e) {
                // The server message is shown first, then the error state.
                mView.showToastMsg(e.getMessage());
                mView.showErrorData();

            }
        });
    }
}
