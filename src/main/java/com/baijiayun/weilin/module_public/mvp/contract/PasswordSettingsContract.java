/*
 * Declares the roles for a screen that finds a password, sets one, sets one for the first time, or
 * binds a phone. initPageType chooses the show method that applies and receives the oauth values
 * that bindPhone and oauthLogin need later. The view offers toasts for an empty password, an empty
 * password and code, and unequal pwd and pwd2 entries.
 */
package com.baijiayun.weilin.module_public.mvp.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_public.bean.LoginBean;

public interface PasswordSettingsContract {
    /**
     * Empty, so a presenter of this contract has no model methods to call through this type.
     */
    interface IPasswordSettingsModel extends BaseModel {
    }

    interface IPasswordSettingsView extends BaseView {
        void finishLogin(LoginBean loginBean);

        void showFindPwdView();

        void showSetPwdView();

        void showSetPwdViewFirst();

        void showBindPhoneView();

        void beginCountDown();

        void endCountDown();

        /**
         * openId, thirdType and refreshToken come from the oauth login that brought the user here.
         */
        void bindPhone(String userPass, String phone, String code, String openId, String thirdType, String refreshToken);

        void jumpToUserInfoPage(String token, int userId);

        void finishWork();

        void showPasswordEmptyToast();

        void showPasswordAndCodeEmptyToast();

        void showPasswordNotEqualsToast();
    }

    abstract class PasswordSettingsPresenter extends IBasePresenter<IPasswordSettingsView, IPasswordSettingsModel> {

        public abstract void handleSendCode(String phone);

        public abstract void handleSubmit(String phone, String code, String pwd, String pwd2);

        /**
         * Takes the code, phone and password, while the oauth identity comes from the values given
         * earlier to initPageType.
         */
        public abstract void oauthLogin(String verifyCode, String phone, String pwd);

        /**
         * pageType chooses which view is shown; the oauth values are kept for bindPhone and
         * oauthLogin.
         */
        public abstract void initPageType(int pageType, String code, String phone, String openId, String thirdType, String refreshToken, boolean isOneKey);
    }
}
