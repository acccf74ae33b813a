package com.baijiayun.weilin.module_main.mvp.presenter;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.weilin.module_main.mvp.contract.UserMainContract;

import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The user tab: shows the signed-in user or the sign-in prompt, and where a tap on the header leads.
 */
public class UserMainPresenter extends UserMainContract.IUserMainPresenter {
    /**
     * Kept with its own type. The same object is also stored in mView for the base class.
     */
    private final UserMainContract.IUserMainView view;

    public UserMainPresenter(UserMainContract.IUserMainView view) {
        this.view = view;
        this.mView = view;
    }

    @Override
    public void initUserData() {
        // The stored user decides which header is shown. Null means nobody is signed in.
        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        if (user != null) {
            view.showLoginView(user);
        } else {
            view.showNoLoginView();
        }
    }

    @Override
    public void handleLoginClick() {
        // A signed-in user goes to the profile screen, and anyone else goes to sign in.
        if (UserLoginManager.getInstance().getCurrentUser() != null) {
            view.jumpToUserInfoActivity();
        } else {
            view.jumpToLogin();
        }
    }

    /** After the profile screen: the stored user may have changed. */
    @Override
    public void updateUserInfo() {
        initUserData();
    }
}
