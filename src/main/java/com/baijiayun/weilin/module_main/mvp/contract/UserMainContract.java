/*
 * Describes the user tab. The presenter loads user data, handles the login click and refreshes
 * profile info. The view shows a logged-in or logged-out state, or opens the login or user info
 * page.
 */
package com.baijiayun.weilin.module_main.mvp.contract;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;

public interface UserMainContract {
    interface IUserMainView extends BaseView {
        void showLoginView(UserLoginBean userLoginBean);

        void showNoLoginView();

        @Override
        void jumpToLogin();

        void jumpToUserInfoActivity();

    }

    abstract class IUserMainPresenter extends IBasePresenter {
        public abstract void initUserData();

        public abstract void handleLoginClick();

        public abstract void updateUserInfo();

    }
}
