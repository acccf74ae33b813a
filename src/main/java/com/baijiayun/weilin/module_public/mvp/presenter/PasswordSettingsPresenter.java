/*
 * Drives a screen that sets, resets or binds a password, in a mode chosen by the page type given
 * to initPageType. Both handleSubmit and handleSendCode read that mode and the fields stored with
 * it, so initPageType must run first. Types 0 and 2 change the password with the phone and code
 * the user typed. Type 3 uses the phone and code passed in at init and needs a matching
 * confirmation. Type 1 hands a phone bind to the view. After a password change succeeds with the
 * one-key flag set, oauthLogin signs in with the stored third-party openid and type; otherwise the
 * view is finished.
 */
package com.baijiayun.weilin.module_public.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.weilin.module_public.bean.LoginBean;
import com.baijiayun.weilin.module_public.mvp.contract.LoginController;
import com.baijiayun.weilin.module_public.mvp.contract.PasswordSettingsContract;
import com.baijiayun.weilin.module_public.mvp.model.LoginModel;
import com.baijiayun.weilin.module_public.mvp.model.PasswordSettingsModel;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;

public class PasswordSettingsPresenter extends PasswordSettingsContract.PasswordSettingsPresenter {
    /**
     * Selects the mode: 0, 1, 2 and 3 each have handling, and any other value shows no view and
     * makes handleSubmit do nothing; it stays 0 if initPageType is never called.
     */
    private int mPageType;
    /**
     * Only page type 3 sends mCode and mPhone, in place of whatever the user typed.
     */
    private String mCode;
    private String mPhone;
    /**
     * mOpenId, mThirdType and refreshToken are sent by oauthLogin and passed to the view for a
     * type 1 bind.
     */
    private String mOpenId;
    private String mThirdType;
    private String refreshToken;
    /**
     * Decides what happens after a password change: true signs in through oauthLogin, false
     * finishes the view.
     */
    private boolean isOneKeyLogin;

    /**
     * Supplies the send-code, change-password and third-party login requests used below.
     */
    private final LoginController.LoginModel mLoginModel;

    public PasswordSettingsPresenter(PasswordSettingsContract.IPasswordSettingsView mView) {
        this.mView = mView;
        mModel = new PasswordSettingsModel();
        mLoginModel = new LoginModel();
    }

    @Override
    public void initPageType(int pageType, String code, String phone, String openId, String thirdType,
                             String refreshToken, boolean isOneKey) {
        this.mPageType = pageType;
        this.mCode = code;
        this.mPhone = phone;
        this.mOpenId = openId;
        this.mThirdType = thirdType;
        this.refreshToken = refreshToken;
        this.isOneKeyLogin = isOneKey;
        // Each page type shows a different form; an unknown type leaves the view as it is.
        switch (pageType) {
            case 0:
                mView.showSetPwdView();
                break;
            case 3:
                mView.showSetPwdViewFirst();
                break;
            case 2:
                mView.showFindPwdView();
                break;
            case 1:
                mView.showBindPhoneView();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleSubmit(String phone, String code, String password, String confirmPwd) {
        switch (mPageType) {
            case 0:
                // Types 0 and 2 check only password and code; the phone is sent as typed, even if
                // empty.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
                    mView.showPasswordAndCodeEmptyToast();
                    return;
                }
                changePassword(password, phone, code);
                break;
            case 3:
                // Type 3 ignores the typed phone and code and checks the confirmation instead;
                // both fields must be non-empty before equals, so password is not null there.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPwd)) {
                    mView.showPasswordEmptyToast();
                    return;
                }
                if (!password.equals(confirmPwd)) {
                    mView.showPasswordNotEqualsToast();
                    return;
                }
                changePassword(password, mPhone, mCode);
                break;
            case 2:
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
                    mView.showPasswordAndCodeEmptyToast();
                    return;
                }
                changePassword(password, phone, code);
                break;
            case 1:
                // The bind page also needs a phone, but an empty phone still shows the
                // password-and-code toast.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
                    mView.showPasswordAndCodeEmptyToast();
                    return;
                }
                mView.bindPhone(password, phone, code, mOpenId, mThirdType, refreshToken);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleSendCode(String phone) {
        // The bind page asks for a code of type "loginOauths"; every other page asks for "login".
        String type = mPageType == 1 ? "loginOauths" : "login";
        RetrofitManager.getInstance().request(mLoginModel.sendCode(phone, type), new HttpObserver<Result>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result result) {
                mView.showToastMsg(result.getMsg());
            }

            @Override
            public void onFail(ApiException e) {
                // Ending the countdown on failure lets the user request a code again at once;
                // onPreRequest starts it before the request is sent.
                mView.endCountDown();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.beginCountDown();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the new password with the phone and SMS code under the keys user_pass, mobile and
     * sms_code.
     */
    private void changePassword(String password, String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_pass", password);
        map.put("mobile", phone);
        map.put("sms_code", code);
        RetrofitManager.getInstance().request(mLoginModel.changePwd(map), new HttpObserver<Result>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result result) {
                mView.showToastMsg(result.getMsg());
                //改密码后判断是一键登录还是其他方式登录进入该页面
                if (isOneKeyLogin) {
                    // Signs in again with the same code, phone and password that were just sent,
                    // so for type 3 these are the values stored at init.
                    oauthLogin(code, phone, password);
                } else {
                    mView.finishWork();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // The change request drives the same countdown as sending a code: it starts before
                // the request and ends on failure.
                mView.endCountDown();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.beginCountDown();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void oauthLogin(String verifyCode, String phone, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", mOpenId);
        params.put("type", mThirdType);
        // Code, phone and password are added only when not null, while openid and type are always
        // put, even when null.
        if (verifyCode != null) {
            params.put("sms_code", verifyCode);
        }
        if (phone != null) {
            params.put("mobile", phone);
        }
        params.put("device_type", "1");
        if (pwd != null) {
            params.put("user_pass", pwd);
        }
        // The refresh token goes under access_token, and only when it is non-empty.
        if (!StringUtils.isEmpty(refreshToken)) {
            params.put("access_token", refreshToken);
        }
        RetrofitManager.getInstance().request(mLoginModel.OauthsLogin(params), new HttpObserver<Result<LoginBean>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<LoginBean> result) {
                mView.closeLoadV();
                // An is_set_study of 0 opens the profile page with the token and id and does not
                // save the user locally; any other value saves the user and finishes login.
                if (result.getData().getIs_set_study() == 0) {
                    //跳完善资料页面
                    mView.jumpToUserInfoPage(result.getData().getRemember_token(), result.getData().getId());
                } else {
                    saveData(result.getData());
                    mView.finishLogin(result.getData());
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV("验证中...");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Copies the login response into a UserLoginBean and hands it to UserLoginManager; numbers
     * become text by string concatenation, so an id of 42 becomes "42".
     */
    static void saveData(LoginBean data) {
        UserLoginBean userLoginBean = new UserLoginBean();
        userLoginBean.setUid(data.getId() + "");
        userLoginBean.setUserAval(data.getAvatar());
        userLoginBean.setUserBri(data.getBirthday());
        userLoginBean.setUserPhone(data.getMobile());
        userLoginBean.setUserSex(data.getSex() + "");
        userLoginBean.setUserToken(data.getRemember_token());
        userLoginBean.setUserAcc(data.getStatus() + "");
        userLoginBean.setUserNiceName(data.getUser_nickname());
        // Only an is_vip of exactly 1 counts as VIP; 0, 2 or any other value gives false.
        userLoginBean.setVip(data.getIs_vip() == 1);
        userLoginBean.setUserType(data.getUser_type());
        userLoginBean.setSignDays(data.getSign_days());
        userLoginBean.setUserExt(data.getSignature());
        // The password slot gets the id text, the same value as the uid.
        userLoginBean.setUserPwd(data.getId() + "");
        UserLoginManager.getInstance().updateUser(userLoginBean);
    }
}
