/*
 * Drives the two-step phone change. initPageType picks the step and stores the current number. The
 * send-code button either texts that number or asks the view to check the new one. Submit either
 * verifies the code for the current number or posts the change. initPageType should run first:
 * until then mPageType is 0 and mPhone is null, which takes the new-phone branches. Both submits
 * share SubmitObserver's loading dialog and error toast.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_public.mvp.contract.ChangePhoneContract;
import com.baijiayun.weilin.module_public.mvp.contract.LoginController;
import com.baijiayun.weilin.module_public.mvp.model.ChangePhoneModel;
import com.baijiayun.weilin.module_public.mvp.model.LoginModel;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * Page type 4 checks the current phone with a code sent to it; page type 5 binds the new phone
 * with a code sent to the new one.
 */
public class ChangePhonePresenter extends ChangePhoneContract.AChangePhonePresenter {
    /**
     * Any other page type, 5 included, takes the new-phone branches.
     */
    private static final int TYPE_SAFE_CONFIRM = 4;

    /**
     * A second model, used only for sendCode with the edit-mobile SMS type.
     */
    private final LoginController.LoginModel mLoginModel;
    private int mPageType;
    /**
     * The current phone.
     */
    private String mPhone;

    public ChangePhonePresenter(ChangePhoneContract.IChangePhoneView view) {
        this.mView = view;
        mModel = new ChangePhoneModel();
        mLoginModel = new LoginModel();
    }

    @Override
    public void initPageType(int type, String mobile) {
        mPageType = type;
        mPhone = mobile;
        if (type == TYPE_SAFE_CONFIRM) {
            mView.showSafeConfirmView(mobile);
        } else {
            mView.showChangePhoneView(mobile);
        }
    }

    /**
     * The first step sends the code to the current phone; the second lets the view check the new
     * number, which then comes back through handleSendCode.
     */
    @Override
    public void handleSendCodeClick() {
        if (mPageType == TYPE_SAFE_CONFIRM) {
            handleSendCode(mPhone);
        } else {
            mView.checkPhoneNum();
        }
    }

    @Override
    public void handleSendCode(String phone) {
        // The countdown starts in onPreRequest, before the server answers. It is stopped in onFail
        // so the user can ask again after an error. On success the server's message is shown and
        // the countdown keeps running.
        RetrofitManager.getInstance().request(mLoginModel.sendCode(phone, LoginController.LoginModel.SMS_TYPE_EDITMOBILE), new HttpObserver<Result>() {
            @Override
            public void onPreRequest() {
                mView.beginCountDown();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result result) {
                mView.showToastMsg(result.getMsg());
            }

            @Override
            public void onFail(ApiException e) {
                mView.endCountDown();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void handleSubmit(String mobile, String code) {
        if (mPageType == TYPE_SAFE_CONFIRM) {
            // Step one checks the code against the stored current number; the mobile argument is
            // not sent. On success the view opens step two with that number.
            RetrofitManager.getInstance().request(mModel.verifyCode(LoginController.LoginModel.SMS_TYPE_EDITMOBILE, mPhone, code), new SubmitObserver() {
                @Override
                public void onSuccess(Result result) {
                    mView.closeLoadV();
                    mView.jumpToChangePhone(mPhone);
                }
            });
        } else {
            // Step two sends the old number, the new number and the code. The new number goes back
            // to the view through finishWork.
            RetrofitManager.getInstance().request(mModel.changePhone(mPhone, mobile, code, null), new SubmitObserver() {
                @Override
                public void onSuccess(Result result) {
                    mView.closeLoadV();
                    mView.finishWork(mobile);
                }
            });
        }
    }

    private abstract class SubmitObserver extends HttpObserver<Result> {
        @Override
        public void onPreRequest() {
            mView.showLoadV();
        }

        @Override
        public void onSubscribe(Disposable d) {
            addSubscribe(d);
        }

        @Override
        public void onFail(ApiException e) {
            // Both submit paths close the dialog only in their own onSuccess, so the failure path
            // has to close it here.
            mView.closeLoadV();
            mView.showToastMsg(e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }
}
