/*
 * Hosts a React component in a plain AppCompatActivity reachable at the ARouter path above,
 * without a ReactActivity delegate. It builds a ReactRootView on the shared ReactInstanceManager
 * from RnHostProvider and starts it with the intent extras as initial properties. Lifecycle calls,
 * activity results, back presses and the menu key are each forwarded to that manager by hand.
 * Content is laid out below a white status-bar-height spacer, as in BaseRnActivity.
 */
package com.nj.baijiyun.rnroot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.utils.StatusBarUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.nj.baijiyun.rnroot.R;
import com.nj.baijiyun.rnroot.RnHostProvider;

@Route(path = "/rn/rnroot")
public class ReactViewActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Holds the ReactInstanceManager from RnHostProvider; it is null until onCreate runs.
     */
    private ReactInstanceManager reactDelegate;
    private ReactRootView reactRootView;


    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the superclass directly, since this class's onBackPressed would send the press
        // back to the manager again.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactDelegate.onActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        if (reactDelegate != null) {
            // The manager offers the press to JavaScript first and falls back to
            // invokeDefaultOnBackPressed only if the press is not consumed.
            reactDelegate.onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reactRootView = new ReactRootView(this);
        reactDelegate = RnHostProvider.getInstanceManager();
        Bundle bundle = getIntent().getExtras();
        // The intent extras, possibly null, become the component's initial properties.
        reactRootView.startReactApplication(reactDelegate, "weilin", bundle);
        // Goes through the override below, so the root view ends up wrapped under the status-bar
        // spacer.
        setContentView(reactRootView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reactDelegate != null) {
            reactDelegate.onHostDestroy(this);
        }
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key so it does not reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU && reactDelegate != null) {
            reactDelegate.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactDelegate != null) {
            reactDelegate.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactDelegate != null) {
            // Registers this activity as the back-button handler the manager calls when JavaScript
            // does not consume a back press.
            reactDelegate.onHostResume(this, this);
        }
    }


    @Override
    public void setContentView(View view) {
        View statusBar = new View(this);
        //设置View的背景颜色
        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        //获取系统的状态栏高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        //添加到View布局中
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            if (linearLayout.getOrientation() == LinearLayout.VERTICAL) {
                linearLayout.addView(statusBar, 0, layoutParams);
            } else {
                LinearLayout linearLayout1 = new LinearLayout(this);
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                linearLayout1.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                linearLayout1.addView(statusBar, 0, layoutParams);
                view = linearLayout1;
            }
        } else {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.addView(statusBar, 0, layoutParams);
            view = linearLayout;
        }
        super.setContentView(view);
        StatusBarUtil.setStatusBarColor(this);
    }


    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A zero identifier means the platform defines no such dimen, so the spacer stays 0 px
        // tall.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
