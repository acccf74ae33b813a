/*
 * Loads the items of one subject for the subject list view. The loading view opens before the
 * request and closes when it completes or fails. An empty result shows the empty state, and a
 * failure shows the error state.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.weilin.module_course.bean.SubjectItemBean;
import com.baijiayun.weilin.module_course.mvp.contract.SubjectListContract;
import com.baijiayun.weilin.module_course.mvp.model.SubjectListModule;

import java.util.List;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class SubjectListPresenter extends SubjectListContract.SubjectListPresenter{
    public SubjectListPresenter(SubjectListContract.ISubjectListView  mView){
        this.mView=mView;
        this.mModel=new SubjectListModule();
    }
    @Override
    public void getSubjectInfo(String subjectId) {
        // The response is a list result, so items are read directly with getList() rather than
        // through a data wrapper.
        RetrofitManager.getInstance().request(((SubjectListContract.ISubjectListModule)mModel).getSubjectInfo(subjectId), new HttpObserver<ListItemResult<SubjectItemBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {
                // The loading view is closed when the request completes or fails.
                mView.showLoadV();
            }

            @Override
            public void onSuccess(ListItemResult<SubjectItemBean> result) {
                List<SubjectItemBean> list=result.getList();
                // A null or empty list shows the empty state; onSuccess does not close the loading
                // view itself.
                if (list==null||list.size()==0){
                    mView.showNoData();
                }else{
                    mView.dataSuccess(list);
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                // The error view is shown without the server's message.
                mView.showErrorData();
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }
}
