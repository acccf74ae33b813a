/*
 * Handles the login screen: switching between password and code login, sending the login SMS,
 * submitting the login, and two forms of third-party login. Both login requests save the returned
 * account through PasswordSettingsPresenter.saveData and keep it in mLoginBean. Later steps read
 * that field: handleSetPwdSuccess checks its study flag and loginSuccess hands it to the view.
 * Both of those methods therefore need a successful login first; before one, mLoginBean is null.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.weilin.module_public.bean.LoginBean;
import com.baijiayun.weilin.module_public.mvp.contract.LoginController;
import com.baijiayun.weilin.module_public.mvp.model.LoginModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * Login by password or by SMS code, and by a third-party account. A signed-in user is saved at
 * once; a new user first sets a password, a user without study settings first fills in the
 * profile, then the login finishes.
 */
public class LoginPresenter extends LoginController.LoginPresenter {
    /**
     * These values are also passed to the view through updateLoginType.
     */
    public static final int TYPE_PASSWORD = 0;
    public static final int TYPE_CODE = 1;
    /**
     * Answer of a third-party login whose account is not bound to a phone yet.
     */
    private static final int STATUS_NOT_BOUND = 210;

    /**
     * The screen starts in password mode. login copies the mode into byCode when it is called, so
     * switching mode during a request does not change how that request's result is handled.
     */
    private int mLoginType = TYPE_PASSWORD;
    private LoginBean mLoginBean;

    public LoginPresenter(LoginController.LoginView view) {
        this.mView = view;
        mModel = new LoginModel();
    }

    @Override
    public void changeLoginType() {
        // Each call flips the mode (password becomes code and back). The view switches its form
        // before it is told the new value.
        mLoginType = mLoginType == TYPE_PASSWORD ? TYPE_CODE : TYPE_PASSWORD;
        if (mLoginType == TYPE_CODE) {
            mView.showCodeLoginView();
        } else {
            mView.showPwdLoginView();
        }
        mView.updateLoginType(mLoginType);
    }

    @Override
    public void sendCode(String phone) {
        // The countdown starts before the answer and is stopped on failure so the button can be
        // used again. On success the server's message is shown.
        RetrofitManager.getInstance().request(mModel.sendCode(phone, LoginController.LoginModel.SMS_TYPE_LOGIN), new HttpObserver<Result>() {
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

    /**
     * pwd is the password or, in code login, the SMS code.
     */
    @Override
    public void login(String phone, String pwd) {
        boolean byCode = mLoginType == TYPE_CODE;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The second value goes under sms_code in code mode or under user_pass in password mode.
        // For example, code mode with 123456 sends mobile, sms_code=123456 and device_type=1.
        map.put(byCode ? "sms_code" : "user_pass", pwd);
        map.put("device_type", "1");
        RetrofitManager.getInstance().request(mModel.getLogin(map), new HttpObserver<Result<LoginBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<LoginBean> result) {
                mView.closeLoadV();
                mLoginBean = result.getData();
                PasswordSettingsPresenter.saveData(mLoginBean);
                mView.savePhone(phone);
                // Only a new user who signed in by code is sent to set a password, with the phone
                // and the code. A new user who used a password, or an existing user, goes straight
                // to the study check.
                if (byCode && mLoginBean.getIs_new_user() == LoginBean.NEW_USER) {
                    mView.jumpToPasswordPage(phone, pwd);
                } else {
                    handleSetPwdSuccess();
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loginSuccess() {
        mView.loginFinish(mLoginBean);
    }

    @Override
    public void handleSetPwdSuccess() {
        // This reads the stored login result, so it needs login or a third-party login to have
        // succeeded first.
        if (mLoginBean.getIs_set_study() == LoginBean.NOT_SET_STUDY) {
            mView.jumpToUserInfoPage(mLoginBean.getRemember_token(), mLoginBean.getId());
        } else {
            loginSuccess();
        }
    }

    @Override
    public void handleForgetClick() {
        mView.startForgetActivity();
    }

    @Override
    public void oauthLogin(String openid, String type, String name, String access_token, String nickname, String photo) {
        // Full form: the name, nickname and avatar from the third party are added to the shared
        // params before the request.
        Map<String, String> map = oauthParams(openid, type, access_token);
        map.put("user_name", name);
        map.put("user_nickname", nickname);
        map.put("avatar", photo);
        oauthLogin(map, openid, type, access_token, nickname);
    }

    @Override
    public void oauthLogin(String openid, String type, String token) {
        // Short form without profile fields. The nickname is null, and that null is what
        // oauthLoginFails receives.
        oauthLogin(oauthParams(openid, type, token), openid, type, token, null);
    }

    private Map<String, String> oauthParams(String openid, String type, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("type", type);
        map.put("device_type", "1");
        // When StringUtils.isEmpty reports the token empty, the access_token key is left out of
        // the request entirely.
        if (!StringUtils.isEmpty(token)) {
            map.put("access_token", token);
        }
        return map;
    }

    private void oauthLogin(Map<String, String> map, String openid, String type, String token, String nickname) {
        RetrofitManager.getInstance().request(mModel.OauthsLogin(map), new HttpObserver<Result<LoginBean>>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<LoginBean> result) {
                mView.closeLoadV();
                mLoginBean = result.getData();
                // Unlike the password login, this path makes no new-user or study check here; the
                // whole result goes to the view.
                PasswordSettingsPresenter.saveData(mLoginBean);
                mView.oauthLoginSuccess(result);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                // An account that is not bound is not shown as an error. Instead the view gets the
                // openid, the type as a number, the token and the nickname so it can start
                // binding. Integer.parseInt throws if type is not a decimal number.
                if (e.getErrorCode() == STATUS_NOT_BOUND) {
                    mView.oauthLoginFails(openid, Integer.parseInt(type), token, nickname, openid);
                } else {
                    mView.showToastMsg(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
