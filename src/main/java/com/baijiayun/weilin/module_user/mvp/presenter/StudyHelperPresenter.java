/*
 * Runs two independent requests against one view. getStudyData delivers the helper content, or an
 * error view plus a toast on failure. getShareInfo runs behind a loading dialog and hands the
 * fetched share data to the view's share method. Share info comes from the common RemoteApi and
 * the helper data from the module's own model, and each subscription is passed to addSubscribe.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.weilin.module_user.bean.StudyHelperBean;
import com.baijiayun.weilin.module_user.bean.response.StudyHelperRes;
import com.baijiayun.weilin.module_user.mvp.contract.StudyHelperContract;
import com.baijiayun.weilin.module_user.mvp.model.StudyHeplerModel;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.http.observer.HttpObserver;

/**
 * Loads the study helper data and the share info of the study helper page.
 */
public class StudyHelperPresenter extends StudyHelperContract.IStudyHelperPresenter {

    /**
     * Common API object used only for the share-info request; the module model serves the helper
     * data.
     */
    private final RemoteApi mCommonModel;

    public StudyHelperPresenter(StudyHelperContract.IStudyHelperView iStudyHelperView) {
        mView = iStudyHelperView;
        mModel = new StudyHeplerModel();
        mCommonModel = new RemoteApi();
    }

    @Override
    public void getShareInfo(int shareId, int shareType) {
        // shareId and shareType are passed to the server unchanged, with no checks made here.
        RetrofitManager.getInstance().request(mCommonModel.getShareInfo(shareId, shareType), new HttpObserver<Result<ShareInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(Result<ShareInfo> result) {
                // The dialog is closed before share is called, so the loading dialog is gone
                // before the view starts sharing.
                mView.closeLoadV();
                mView.share(result.getData());
            }

            // Nothing is done here because the dialog is already closed in onSuccess or in onFail.
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getStudyData() {
        RetrofitManager.getInstance().request(mModel.getStudyHelperData(), new HttpObserver<StudyHelperRes>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            // No loading view is shown for this request; on failure the error view replaces the
            // content.
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(StudyHelperRes studyHelperBeans) {
                // The response wrapper is unpacked and its data is passed on with no empty check,
                // unlike the list screens.
                StudyHelperBean data = studyHelperBeans.getData();
                mView.showStudyHelper(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
