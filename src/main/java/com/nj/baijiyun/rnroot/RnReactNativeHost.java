/*
 * Supplies the React Native host that RnConfig builds. It uses the "index" entry module and adds a
 * NativeModulePackage to the autolinked packages. It also publishes each instance manager it
 * creates to RnHostProvider, so RnUtils can emit events through it.
 */
package com.nj.baijiyun.rnroot;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.nj.baijiyun.rnroot.bridge.NativeModulePackage;

import java.util.List;

final class RnReactNativeHost extends ReactNativeHost {
    RnReactNativeHost(Application application) {
        super(application);
    }

    @Override
    protected ReactInstanceManager createReactInstanceManager() {
        ReactInstanceManager manager = super.createReactInstanceManager();
        RnHostProvider.setInstanceManager(manager);
        return manager;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // Follows the generated build flag, which is false in the release build config.
        return BuildConfig.DEBUG;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        List<ReactPackage> out = new PackageList(this).getPackages();
        // Creates a new package object on each call, separate from RnHostProvider.bridgePackage.
        out.add(new NativeModulePackage());
        return out;
    }

    @Override
    protected String getJSMainModuleName() {
        return "index";
    }

}
