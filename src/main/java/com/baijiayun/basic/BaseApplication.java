/*
 * Keeps a static handle to the running Application and tracks the activity in front through
 * lifecycle callbacks registered in onCreate. Resume records an activity and destroy clears it, so
 * getCurrentActivity follows the foreground screen.
 */
package com.baijiayun.basic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Base of the app's Application: holds the running instance and the activity in front.
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate, so getIns() returns null before then.
     */
    private static BaseApplication ins;

    /**
     * A strong reference that is held until that activity is destroyed.
     */
    private Activity currentActivity;

    public static BaseApplication getIns() {
        return ins;
    }

    /**
     * The activity last resumed, until it is destroyed; null when none is alive.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The newest resumed activity replaces the old one, even while the old one is
                // still alive.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // When screen A opens screen B, B resumes before A is destroyed. Checking identity
                // keeps A's destroy from clearing B.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
