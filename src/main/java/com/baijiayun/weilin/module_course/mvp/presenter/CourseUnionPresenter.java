/*
 * Loads a course union's details and its share info for the union view. Both requests show the
 * loading view before they start, register their Disposable through addSubscribe, and close the
 * loading view when they complete or fail. Union details go through the union model, and share
 * info goes through the common remote API held in mCommonModel.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.weilin.module_course.bean.UnionInfoBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseUnionContract;
import com.baijiayun.weilin.module_course.mvp.model.CourseUnionModel;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class CourseUnionPresenter extends CourseUnionContract.UnionPresenter{

    public CourseUnionPresenter(CourseUnionContract.UnionView mView){
        this.mView = mView;
        mModel = new CourseUnionModel();
        mCommonModel = new RemoteApi();
    }

    /**
     * Separate from mModel because share info comes from the common API rather than the union
     * model.
     */
    RemoteApi mCommonModel;


    /**
     * 获取课程联盟信息
     * @param unionId
     */
    @Override
    public void getUnionInfo(int unionId) {
        RetrofitManager.getInstance().request(((CourseUnionContract.UnionModel)mModel).getUnionInfo(unionId), new HttpObserver<Result<UnionInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {
                // The cast to UnionView reaches the showLoadV overload that takes no arguments.
                if (mView != null)
                ((CourseUnionContract.UnionView) mView).showLoadV();
            }

            @Override
            public void onSuccess(Result<UnionInfoBean> result) {
                mView.closeLoadV();
                UnionInfoBean unionInfoBean = result.getData();
                // A successful response with no data shows the empty state instead of calling
                // success.
                if (unionInfoBean == null) {
                    mView.showNoData();
                    return;
                }
                mView.success(unionInfoBean);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showErrorData();
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }

    /**
     * 获取分享信息
     * @param shareId
     * @param type
     */
    @Override
    public void getShareInfo(int shareId, int type) {
        RetrofitManager.getInstance().request(mCommonModel.getShareInfo(shareId, type), new HttpObserver<Result<ShareInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onPreRequest() {
                // Unlike getUnionInfo, this does not check mView for null before showing the
                // loading view.
                mView.showLoadV();
            }

            // The share data is passed on as received, including when it is null.
            @Override
            public void onSuccess(Result<ShareInfo> result) {
                ((CourseUnionContract.UnionView)mView).share(result.getData());
            }

            @Override
            public void onFail(ApiException e) {
                // The server's message is shown as a toast before the view switches to its error
                // state.
                mView.showToastMsg(e.getMessage());
                mView.showErrorData();
                mView.closeLoadV();
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }
}
