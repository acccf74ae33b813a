/*
 * Base fragment that adds a login check, which sends a logged-out user to the login route. It also
 * builds its view in onCreateViewLazy by calling initView, registerListener and processLogic in
 * that order. Logged in means UserManager has non-null user info.
 */
package www.baijiayun.module_common.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.fragment.LazyFragment;

import www.baijiayun.module_common.helper.UserManager;

public class BjyBaseFragment extends LazyFragment {


    /**
     * 判断用户是否登录
     */
    public boolean checkLogin() {
        boolean isLoggedIn = UserManager.getInstance().getUserInfo() != null;
        if (!isLoggedIn) {
            // Redirects as a side effect, and still returns false so the caller can stop.
            jumpToLogin();
        }
        return isLoggedIn;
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
        // initView runs first so that registerListener can attach to views it has already looked
        // up. Unlike BjyMvpFragment, the super implementation is not called.
        initView();
        registerListener();
        processLogic();
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
