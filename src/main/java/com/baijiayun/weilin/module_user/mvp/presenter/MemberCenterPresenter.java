/*
 * Loads the VIP membership data of the logged-in user and passes it to the view together with that
 * user's login record. The current user is read once before the request and captured for the
 * success callback, so the view receives the same user object whose uid was sent. A loading dialog
 * opens before the request and is closed on failure or on completion.
 */
package com.baijiayun.weilin.module_user.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_user.bean.MemberBean;
import com.baijiayun.weilin.module_user.mvp.contract.MemberCenterContract;
import com.baijiayun.weilin.module_user.mvp.model.MemberCenterModel;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class MemberCenterPresenter extends MemberCenterContract.IMemberCenterPresenter {

    public MemberCenterPresenter(MemberCenterContract.IMemberCenterView iMemberCenterView) {
        mView = iMemberCenterView;
        mModel = new MemberCenterModel();
    }

    @Override
    public void getMemberInfo() {
        // A user must be logged in before this is called, because getUid is called on the result
        // with no null check.
        final UserLoginBean userLoginInfo = UserLoginManager.getInstance().getCurrentUser();
        RetrofitManager.getInstance().request(mModel.getMemberInfo(userLoginInfo.getUid()), new HttpObserver<Result<MemberBean>>() {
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
                // The dialog is closed here as well as in onComplete, so it is also dismissed on
                // the failure path.
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSuccess(Result<MemberBean> memberBeanResult) {
                MemberBean data = memberBeanResult.getData();
                // Only the vip_data part of the response reaches the view; the rest of MemberBean
                // is not passed on.
                mView.dataSuccess(data.getVip_data(), userLoginInfo);
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });


    }
}
