/*
 * Caches one ReactRootView per module name so a React Native screen can be started ahead of time
 * and reused. preload creates and starts a view only if none is cached yet. release detaches the
 * view from its parent but keeps it in the cache. attachPreloaded restarts the cached view only
 * after a release has set firstLoad back to true.
 */
package com.nj.baijiyun.rnroot.navigation;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;

import java.util.Map;

public class RnViewCache {
    private final static String TAG = "ReactPreLoader";
    /**
     * Keyed by module name only, so holders with the same name but different bundles share one
     * view.
     */
    private final static Map<String, ReactRootView> preloadedViews = new ArrayMap<>();
    private static boolean firstLoad = true;

    public static ReactRootView getPreloadedView(RnViewHolder holder) {
        return preloadedViews.get(holder.getModuleName());
    }

    public static void attachPreloaded(Activity activity, RnViewHolder viewHolder) {
        ReactRootView view=getPreloadedView(viewHolder);
        if(view==null){
            return;
        }
        if(firstLoad){
            // activity.getApplication() must implement ReactApplication, otherwise the cast throws
            // ClassCastException.
            view.startReactApplication(((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager(), viewHolder.getModuleName(), viewHolder.getBundle());
            firstLoad=false;
        }
        preloadedViews.put(viewHolder.getModuleName(), view);
    }

    public static void preload(Activity activity, RnViewHolder holder) {
        if (preloadedViews.get(holder.getModuleName()) != null) {
            return;
        }
        ReactRootView rootView = new ReactRootView(activity);
        rootView.startReactApplication(((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager(), holder.getModuleName(), holder.getBundle());
        firstLoad=false;
        preloadedViews.put(holder.getModuleName(), rootView);
    }

    /**
     * 将缓存的视图从父布局中移除
     */
    public static void release(RnViewHolder viewHolder)  {
        // Any Throwable is swallowed, including the NullPointerException raised when no view is
        // cached for the holder's module name.
        try {
            firstLoad=true;
            ReactRootView view = getPreloadedView(viewHolder);
            ViewGroup parent=(ViewGroup)view.getParent();
            if(parent!=null){
                parent.removeView(view);
            }
        } catch (Throwable throwable) {
        }
    }

}
