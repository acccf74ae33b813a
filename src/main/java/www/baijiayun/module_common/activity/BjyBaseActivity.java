package www.baijiayun.module_common.activity;

import com.baijiayun.basic.activity.BaseActivity;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;

/**
 * Base of the app's plain screens: a BaseActivity whose login prompt starts the app's login flow.
 */
public abstract class BjyBaseActivity extends BaseActivity {

    /**
     * Every subclass sends its login request to OneKeyLoginHelper.startLogin().
     */
    @Override
    public void jumpToLogin() {
        OneKeyLoginHelper.startLogin();
    }
}
