/*
 * A ReactDelegate for LegacyRnFragment that checks RnViewCache, keyed by the fragment's view
 * holder, before doing its usual work. When a preloaded root view is cached, loading attaches it
 * to the activity instead of starting the app again, and both root-view getters return it;
 * otherwise the base behaviour runs. On host destroy it unmounts whichever root view is current
 * and then releases the holder's cache entry.
 */
package com.nj.baijiyun.rnroot.ui;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.nj.baijiyun.rnroot.navigation.RnViewCache;

class FragmentRnDelegate extends ReactDelegate {

    /**
     * Read on every call for its viewHolder, which the fragment assigns before it constructs this
     * delegate.
     */
    final LegacyRnFragment fragment;

    FragmentRnDelegate(LegacyRnFragment fragment, Activity activity, ReactNativeHost host, String componentName, Bundle args) {
        super(activity, host, componentName, args);
        this.fragment = fragment;
    }

    @Override
    public void loadApp(String componentName) {
        // 已有缓存的根视图时直接复用，不再重新加载
        if (RnViewCache.getPreloadedView(fragment.viewHolder) == null) {
            super.loadApp(componentName);
        } else {
            RnViewCache.attachPreloaded(fragment.getActivity(), fragment.viewHolder);
        }
    }

    @Override
    public ReactRootView getReactRootView() {
        ReactRootView reactRootView = RnViewCache.getPreloadedView(fragment.viewHolder);
        if (reactRootView != null) {
            return reactRootView;
        }
        return super.getReactRootView();
    }

    @Override
    public void onHostDestroy() {
        ReactRootView reactRootView = getReactRootView();
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        RnViewCache.release(fragment.viewHolder);
    }

    @Override
    protected ReactRootView createRootView() {
        ReactRootView reactRootView = RnViewCache.getPreloadedView(fragment.viewHolder);
        if (reactRootView != null) {
            return reactRootView;
        }
        return super.createRootView();
    }


}
