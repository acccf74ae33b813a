/*
 * Generic base for MVP fragments. It adds login checks and a fixed view setup order on top of
 * MvpFragment. isLogin only queries UserManager, while checkLogin also opens the login route when
 * no user info is present.
 */
package www.baijiayun.module_common.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.fragment.MvpFragment;
import com.baijiayun.basic.mvp.IBasePresenter;

import www.baijiayun.module_common.helper.UserManager;

public abstract class BjyMvpFragment<P extends IBasePresenter> extends MvpFragment<P> {

    /**
     * 判断用户是否登录
     */
    public boolean checkLogin() {
        // Reuses isLogin, so both methods agree on what counts as logged in.
        boolean isLoggedIn = isLogin();
        if (!isLoggedIn) {
            jumpToLogin();
        }
        return isLoggedIn;
    }

    /**
     * 判断用户是否登录
     */
    public boolean isLogin() {
        return UserManager.getInstance().getUserInfo() != null;
    }

    @Override
    public void jumpToLogin() {
        ARouter.getInstance()
                .build("/public/LoginActivity")
                .withBoolean("isAgainLogin", true)
                .navigation();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The super call runs before the three hooks, which run in the same order as in
        // BjyBaseFragment: views, then listeners, then logic.
        super.onCreateViewLazy(savedInstanceState);
        initView();
        registerListener();
        processLogic();
    }
}
