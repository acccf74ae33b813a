/*
 * Tracks activities through the application lifecycle callbacks, using one process-wide instance
 * that must be registered with the Application before it sees any events (RnConfig.init2 registers
 * it). Created activities are added to a deque and removed when destroyed. The current activity is
 * the one most recently created or resumed.
 */
package com.nj.baijiyun.rnroot;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.Deque;
import java.util.LinkedList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ActivityTracker instance;
    private Deque<Activity> activities = new LinkedList<>();
    private Activity currentActivity;

    public static ActivityTracker getInstance() {
        if(instance == null ) {
            synchronized (ActivityTracker.class) {
                if(instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null until the first create or resume callback arrives.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        this.currentActivity = activity;
        Log.d("TAG"," this.mCurrentActivity"+currentActivity);

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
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
        // Only this activity leaves the deque; currentActivity keeps whatever it held.
        activities.remove(activity);
    }
}
