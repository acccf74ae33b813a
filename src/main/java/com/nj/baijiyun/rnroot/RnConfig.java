/*
 * Sets up React Native for the app and exposes it through a routed module-action interface. init2
 * must run first: it stores the application and the shared module name, registers ActivityTracker,
 * loads native libraries with SoLoader and builds the RnReactNativeHost. The other methods pass
 * paths and bundles on to RnNavigator, RnViewCache and RnUtils, which all start the same module
 * name with the page path in the launch bundle.
 */
package com.nj.baijiyun.rnroot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.soloader.SoLoader;
import com.nj.baijiyun.rnroot.navigation.RnNavigator;
import com.nj.baijiyun.rnroot.navigation.RnViewCache;
import com.nj.baijiyun.rnroot.navigation.RnViewHolder;

import www.baijiayun.module_common.moduleAction.IRnModuleAction;

/**
 * rn root
 */
@Route(path = "/rn/action")
public class RnConfig implements IRnModuleAction {


    /**
     * Static, so every RnConfig object returns the host built by the last init2 call, or null
     * before one has run.
     */
    private static ReactNativeHost reactNativeHost;
    private static RnConfig instance;
    private Application application;
    public static String moduleName;
    /**
     * Calling it again replaces the instance, module name and host, and registers the tracker
     * again.
     */
    public static synchronized void init2(Application application,String moduleName) {
        instance=new RnConfig();
        instance.application=application;
        RnConfig.moduleName =moduleName;
        application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        SoLoader.init(application, false);
        prepareContext(application);
        reactNativeHost = new RnReactNativeHost(application);
    }

    public static String getModuleName() {
        return moduleName;
    }

    private static void prepareContext(Context context) {

    }

    @Override
    public Object getRnInstance() {
        return reactNativeHost;
    }

    @Override
    public Object getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment create(String name) {
        return RnNavigator.createFragment(name);
    }


    @Override
    public void emitEvent(String eventName, Bundle bundle) {

        // The bundle goes to the JS side as the event's data.
        RnUtils.emitEvent(eventName, Arguments.fromBundle(bundle));
    }

    @Override
    public Fragment openFragment(String path, Bundle bundle) {
        return   RnNavigator.createFragment(path,bundle);
    }


    @Override
    public void preloadBundle(String path) {
        // Passes the application as the context, which is why launchRnWithBundle adds
        // FLAG_ACTIVITY_NEW_TASK.
        RnNavigator.launchRn(application,path);

    }

    @Override
    public Fragment openFragmentWithFlag(String path, Bundle startParams, boolean isLegacy) {
        return RnNavigator.createFragmentWithFlag(path,startParams,isLegacy);
    }

    @Override
    public void openPage(Activity activity, String path, Bundle bundle) {
        // A null bundle is replaced so the path can still be stored; a bundle that is passed in is
        // changed in place.
        if(bundle==null){
            bundle=new Bundle();
        }
        bundle.putString("path",path);
        // The cache is keyed by module name, so once a view exists for that name, later calls keep
        // it and this bundle goes unused.
        RnViewCache.preload(activity,new RnViewHolder(moduleName,bundle));
    }

    @Override
    public Application getApplication() {
        return application;
    }
}
