/*
 * Gives the app's screens a fixed setup order: the status bar, then initView, registerListener and
 * processLogic. It also implements BaseView's toasts, a single lazily built loading dialog and
 * navigation to login. onDestroy dismisses the dialog and drops the screen's RxBus subscriptions.
 */
package com.baijiayun.basic.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.utils.StatusBarUtil;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.IosLoadingDialog;
import com.baijiayun.rxbus.RxBus;

/**
 * Base of the app's screens: onCreate runs initView, registerListener and processLogic in turn;
 * prompts, the loading dialog and login come from BaseView.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private IosLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before initView, so the status bar is styled before any
        // view is built.
        if (useDefaultImmersive()) {
            StatusBarUtil.setStatusBarColor(this);
        }
        // Views exist before listeners are attached to them, and logic runs last so that it can
        // use both.
        initView(savedInstanceState);
        registerListener();
        processLogic(savedInstanceState);
    }

    /**
     * Whether the screen takes the app's status bar; a screen that sets its own answers false.
     */
    public boolean useDefaultImmersive() {
        return true;
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void registerListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    public <T extends View> T getViewById(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    public void showToastMsg(String text) {
        showShortToast(text);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Resolves the resource to text, then shows it as a short toast.
     */
    @Override
    public void showToastMsg(@StringRes int text) {
        showToastMsg(getString(text));
    }

    @Override
    public void showLoadV() {
        // A null message leaves the dialog's current text in place.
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

    public void showLoadDiaLog(String msg) {
        // The loading dialog can be closed with back unless a caller passes false.
        showLoadDiaLog(msg, true);
    }

    /**
     * The loading dialog with the given text (the dialog's own when empty); cancelable says
     * whether back closes it.
     */
    public void showLoadDiaLog(String msg, boolean cancelable) {
        // One dialog is built per screen and reused. Its text is only replaced by a non-empty
        // message, so after showLoadDiaLog("Saving") a later showLoadV() shows "Saving" again.
        if (loadingDialog == null) {
            loadingDialog = BJYDialogFactory.buildLoadingDialog(this);
        }
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setLoadingTxt(msg);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void hidLoadDiaLog() {
        // Does nothing when the dialog was never built or is hidden, so repeated calls are
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void jumpToLogin() {
        // Opens the screen registered with ARouter under this path.
        ARouter.getInstance().build("/public/LoginActivity").navigation();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so a showing dialog does not outlive
        // the window it belongs to.
        hidLoadDiaLog();
        // Drops the RxBus subscriptions registered under this activity.
        RxBus.getInstanceBus().unSubscribe(this);
        super.onDestroy();
    }
}
