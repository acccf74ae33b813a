/*
 * Adapts ReactActivityDelegate for BaseRnActivity: launch options come from the activity's intent,
 * and the React host comes from the shared module action.
 */
package com.nj.baijiyun.rnroot.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import www.baijiayun.module_common.moduleAction.RnModuleActionLoader;

class RnActivityDelegate extends ReactActivityDelegate {
    final BaseRnActivity activity;

    RnActivityDelegate(BaseRnActivity activity, ReactActivity react, String appKey) {
        super(react, appKey);
        this.activity = activity;
    }

    @Nullable
    @Override
    protected Bundle getLaunchOptions() {
        // getBundleExtra returns null when the intent carries no "optBundle" extra, so the app
        // then starts without launch options.
        return activity.getIntent().getBundleExtra("optBundle");
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        return (ReactNativeHost) RnModuleActionLoader.getRnModuleAction().getReactNativeHost();
    }
}
