/*
 * Declares the roles for login by password or SMS code, for third-party (oauth) login and for
 * password change. The view switches between the password and code forms, runs the code countdown,
 * and gets separate callbacks for a normal login, an oauth success and an oauth failure. The
 * failure callback returns the third-party identity and token, and jumpToUserInfoPage and
 * jumpToPasswordPage lead on to follow-up screens.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_public.bean.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginController {

    interface LoginModel extends BaseModel {
        /**
         * Fixed strings placed beside sendCode, whose type parameter is a String. Constants
         * declared in an interface are implicitly public, static and final.
         */
        String SMS_TYPE_LOGIN = "login";
        String SMS_TYPE_EDITMOBILE = "editmobile";
        String SMS_TYPE_LOGINOAUTHS = "loginOauths";
        String SMS_TYPE_REGISTER = "register";
        String SMS_TYPE_GETPASSWORD = "getpassword";

        Observable<Result<LoginBean>> getLogin(Map<String, String> map);

        /**
         * Declares only the request for a code; the view's beginCountDown and endCountDown
         * callbacks cover the waiting period on screen.
         */
        Observable<Result> sendCode(String phone, String type);

        Observable<Result<LoginBean>> OauthsLogin(Map<String, String> map);

        Observable<Result> changePwd(Map<String, String> map);
    }

    interface LoginView extends BaseView {
        void showPwdLoginView();

        void showCodeLoginView();

        void updateLoginType(int type);

        void savePhone(String phone);

        void loginFinish(LoginBean login);

        void beginCountDown();

        void endCountDown();

        void oauthLoginSuccess(Result<LoginBean> result);

        void jumpToUserInfoPage(String token, int uid);

        void oauthLoginFails(String openid, int type, String accessToken, String nickName, String openId);

        void jumpToPasswordPage(String phone, String code);

        void startForgetActivity();
    }

    abstract class LoginPresenter extends IBasePresenter<LoginView, LoginModel> {

        public abstract void changeLoginType();

        public abstract void sendCode(String phone);

        public abstract void login(String phone, String pwd);

        public abstract void loginSuccess();

        public abstract void oauthLogin(String openid, String type, String name, String access_token, String nickname, String photo);

        /**
         * A shorter overload that takes only the identity and token, without the name, nickname
         * and photo of the six-argument form.
         */
        public abstract void oauthLogin(String openid, String type, String token);

        public abstract void handleSetPwdSuccess();

        public abstract void handleForgetClick();
    }
}
