/*
 * Lazy-fragment base for these web screens. It runs initView, registerListener and processLogic in
 * order once the view is created, and sends login requests to one-key login.
 */
package www.baijiayun.module_common.webview;

import android.os.Bundle;

import com.baijiayun.basic.fragment.LazyFragment;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;

public class PlainLazyFragment extends LazyFragment {
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // Subclasses call super first, so these hooks run before their own setContentView.
        initView();
        registerListener();
        processLogic();
    }

    @Override
    public void jumpToLogin() {
        OneKeyLoginHelper.startLogin();
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
