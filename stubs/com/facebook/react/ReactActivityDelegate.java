// Stand-in for React Native's ReactActivityDelegate (React Native's runtime is native): what a
// ReactActivity does with its component: load it into the activity's content and pass the
// activity's life on.
package com.facebook.react;

import android.os.Bundle;

/**
 * Unlike React Native's delegate, this stub passes on no activity results, key events, new intents
 * or permission results, only lifecycle calls and back presses.
 */
public class ReactActivityDelegate {
    private final ReactActivity activity;
    private final String mainComponentName;
    private ReactDelegate reactDelegate;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactDelegate.getReactInstanceManager();
    }

    protected void onCreate(Bundle savedInstanceState) {
        reactDelegate = new ReactDelegate(activity, getReactNativeHost(), mainComponentName, getLaunchOptions());
        if (mainComponentName != null) {
            loadApp(mainComponentName);
        }
    }

    protected void loadApp(String appKey) {
        reactDelegate.loadApp(appKey);
        activity.setContentView(reactDelegate.getReactRootView());
    }

    protected void onResume() {
        reactDelegate.onHostResume();
    }

    protected void onPause() {
        reactDelegate.onHostPause();
    }

    protected void onDestroy() {
        reactDelegate.onHostDestroy();
    }

    public boolean onBackPressed() {
        return reactDelegate.onBackPressed();
    }
}
