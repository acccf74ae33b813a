// Stand-in for React Native's ReactInstanceManager (React Native's runtime is native and the JS
// bundle is not in the project): one React instance. Its context starts with the first root
// view, with the native modules of its packages registered; the view managers of its packages
// are made on request. It follows its host activity's life and hands back presses back to the
// activity, as no JS takes them.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private final List<ReactRootView> attachedRootViews = new ArrayList<>();
    private LifecycleState lifecycleState;
    private ReactApplicationContext currentReactContext;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler defaultBackButtonHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages, LifecycleState initialLifecycleState) {
        this.application = application;
        this.packages = packages;
        this.lifecycleState = initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    void attachRootView(ReactRootView rootView) {
        if (currentReactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : packages) {
                context.addNativeModules(reactPackage.createNativeModules(context));
            }
            if (currentActivity != null) {
                context.onHostResume(currentActivity);
            }
            currentReactContext = context;
        }
        attachedRootViews.add(rootView);
    }

    void detachRootView(ReactRootView rootView) {
        attachedRootViews.remove(rootView);
    }

    /** The view manager of that name among the packages', made for the running context. */
    public ViewManager createViewManager(String viewManagerName) {
        for (ReactPackage reactPackage : packages) {
            for (ViewManager manager : reactPackage.createViewManagers(currentReactContext)) {
                if (manager.getName().equals(viewManagerName)) {
                    return manager;
                }
            }
        }
        return null;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        defaultBackButtonHandler = defaultBackButtonImpl;
        lifecycleState = LifecycleState.RESUMED;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        if (activity == currentActivity) {
            // Native modules are not told of the pause here; React Native's manager calls the
            // context's onHostPause.
            lifecycleState = LifecycleState.BEFORE_RESUME;
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
            defaultBackButtonHandler = null;
            lifecycleState = LifecycleState.BEFORE_CREATE;
            if (currentReactContext != null) {
                currentReactContext.onHostDestroy();
            }
        }
    }

    /** No JS takes the press, so it goes back to the activity's own handling. */
    public void onBackPressed() {
        if (defaultBackButtonHandler != null) {
            defaultBackButtonHandler.invokeDefaultOnBackPressed();
        }
    }

    /** The developer menu exists only with developer support, which this host never has. */
    public void showDevOptionsDialog() {
    }

    /** No native module of this host listens for activity results. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
