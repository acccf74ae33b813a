/*
 * Loads the first page of a course's study materials and shows them in the view. The loading view
 * opens before the request and closes on success, failure and completion. An empty material list
 * shows the empty state, and a failure shows the error message as a toast.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.bean.DatumBean;
import com.baijiayun.weilin.module_course.bean.DatumModel;
import com.baijiayun.weilin.module_course.mvp.contract.DatumContract;
import com.baijiayun.weilin.module_course.mvp.model.DatumListModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class DatumListPresenter extends DatumContract.DatumPresenter {
    public DatumListPresenter(DatumContract.DatumView  mView){
        this.mView=mView;
        this.mModel=new DatumListModel();
    }

    /**
     *  获取数据
     */
    @Override
    public void getDatumList(int courseId){
        // The page is always 1; only the course varies.
        RetrofitManager.getInstance().request(((DatumContract.IDatumListModel)mModel).getDatumList(1,courseId),new HttpObserver<Result<DatumModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {
                // The null check on mView applies only here and in onFail; onSuccess and
                // onComplete call the view directly.
                if (mView != null)mView.showLoadV();
            }

            @Override
            public void onSuccess(Result<DatumModel> result) {
                mView.closeLoadV();
                DatumModel datumModel = result.getData();
                // With no data object the method returns after closing the loader, so the view
                // shows neither data nor the empty state.
                if (datumModel==null){
                    return;
                }
                List<DatumBean> list = datumModel.getList();
                // A null or empty list counts as no materials and shows the empty state.
                if (list==null||list.size()==0){
                    mView.showNoData();
                    return;
                }
                // The whole response model is passed on, not just the list that was checked.
                mView.dataSuccess(datumModel);
            }

            // Failures close the loader and show the error here, since onComplete does not run
            // after an error.
            @Override
            public void onFail(ApiException e) {
                if (mView != null) {
                    mView.closeLoadV();
                    mView.showToastMsg(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });

    }

}
