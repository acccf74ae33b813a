/*
 * Base for MVP fragments whose actions need a signed-in user. After the lazy view is created, it
 * runs the subclass hooks initView, registerListener and processLogic in that order.
 */
package www.baijiayun.module_common.webview;

import android.os.Bundle;

import com.baijiayun.basic.fragment.MvpFragment;
import com.baijiayun.basic.mvp.IBasePresenter;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;

public abstract  class LoginRequiredFragment<P extends IBasePresenter> extends MvpFragment<P> {

    /**
     * Returns false and opens the one-key login when UserLoginManager has no current user; callers
     * stop their action on false.
     */
    public boolean checkLogin() {
        if (!isLogin()) {
            OneKeyLoginHelper.startLogin();
            return false;
        }
        return true;
    }

    public boolean isLogin() {
        return UserLoginManager.getInstance().getCurrentUser() != null;
    }

    @Override
    public void jumpToLogin() {
        OneKeyLoginHelper.startLogin();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        initView();
        registerListener();
        processLogic();
    }
}
