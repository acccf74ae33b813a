/*
 * Gives the app's fragments an activity-style setup: the final onCreateView saves the inflater and
 * container, calls onCreateView(Bundle), in which the subclass calls setContentView, and returns
 * the view stored there. findViewById searches that view. The BaseView prompts and one lazily
 * built loading dialog use the host activity. onDestroyView hides the dialog and drops the view,
 * and onDestroy drops the RxBus subscriptions.
 */
package com.baijiayun.basic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.BaseActivity;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.IosLoadingDialog;
import com.baijiayun.rxbus.RxBus;

/**
 * Base of the app's fragments: the view is built in onCreateView(Bundle) through setContentView;
 * prompts, the loading dialog and login come from BaseView.
 */
public class BaseFragment extends Fragment implements BaseView {

    /**
     * The hosting screen, one of the app's BaseActivity screens.
     */
    public BaseActivity mActivity;
    /**
     * Set in onCreateView, so setContentView(int) works only from then on.
     */
    protected LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;
    private IosLoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not a BaseActivity.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        return contentView;
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates against the container for its layout params without attaching the view; the
        // fragment manager adds it.
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    /**
     * Needs mActivity, so it is only usable after onAttach.
     */
    public Context getApplicationContext() {
        return mActivity.getApplicationContext();
    }

    public View findViewById(@IdRes int id) {
        // Returns null when there is no view yet or after onDestroyView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(@IdRes int id) {
        // The cast is unchecked, so a wrong target type fails at the caller's assignment.
        return (T) findViewById(id);
    }

    public void initView() {
    }

    protected void registerListener() {
    }

    protected void processLogic() {
    }

    @Override
    public void showToastMsg(String text) {
        // The toast uses the host activity, so it needs the fragment to be attached.
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMsg(@StringRes int text) {
        showToastMsg(getString(text));
    }

    @Override
    public void showLoadV() {
        showLoadDiaLog(null);
    }

    @Override
    public void showLoadV(String msg) {
        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    /**
     * The loading dialog with the given text (the dialog's own when empty).
     */
    public void showLoadDiaLog(String msg) {
        // Built once per fragment and reused. Text is only replaced by a non-empty message, so an
        // earlier message reappears on showLoadV().
        if (loadingDialog == null) {
            loadingDialog = BJYDialogFactory.buildLoadingDialog(mActivity);
        }
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setLoadingTxt(msg);
        }
        // Unlike BaseActivity, cancelable is not set here, so the dialog keeps whatever it was
        // built with.
        loadingDialog.show();
    }

    public void hidLoadDiaLog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void jumpToLogin() {
        ARouter.getInstance().build("/public/LoginActivity").navigation();
    }

    @Override
    public void onDestroyView() {
        hidLoadDiaLog();
        super.onDestroyView();
        // Cleared after super so that view lookups return null once the view is gone.
        contentView = null;
    }

    @Override
    public void onDestroy() {
        // Drops the RxBus subscriptions registered under this fragment.
        RxBus.getInstanceBus().unSubscribe(this);
        super.onDestroy();
    }
}
