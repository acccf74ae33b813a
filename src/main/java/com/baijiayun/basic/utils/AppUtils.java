/*
 * Returns the application object from BaseApplication.getIns() as an app-wide Context.
 */
package com.baijiayun.basic.utils;

import android.content.Context;

import com.baijiayun.basic.BaseApplication;

/**
 * The app-wide context.
 */
public class AppUtils {

    public static Context getContext() {
        return BaseApplication.getIns();
    }
}
