/*
 * Holds the process-wide ReactInstanceManager used to send events to JavaScript. init builds one
 * from the bundled asset, using the autolinked packages plus a bridge package. setInstanceManager
 * lets RnReactNativeHost replace it with the manager it creates. getInstanceManager fails until
 * one of the two has run.
 */
package com.nj.baijiyun.rnroot;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.common.LifecycleState;
import com.nj.baijiyun.rnroot.bridge.NativeModulePackage;

public class RnHostProvider {

    private static volatile ReactInstanceManager instanceManager;

    public static NativeModulePackage bridgePackage;

    /**
     * The synchronized method and the inner null checks make init build at most one manager; later
     * calls do nothing while a manager is set.
     */
    public static synchronized void init(Application application) {

        if (instanceManager == null) {
            synchronized (ReactInstanceManager.class) {
                if (instanceManager == null) {
                    PackageList mPackageProvider = new PackageList(application);
                    bridgePackage=new NativeModulePackage();
                    instanceManager = ReactInstanceManager.builder()
                            .setApplication((Application) application.getApplicationContext())
                            .setBundleAssetName("index.android.bundle")  /* Bundle Asset Name */
                            .setJSMainModulePath("index")
                            .addPackages(mPackageProvider.getPackages())
                            .addPackage(bridgePackage)
                            .setUseDeveloperSupport(false)
                            .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                            .build();
                }
            }
        }

    }

    public static void setInstanceManager(ReactInstanceManager instance) {
        instanceManager = instance;
    }

    public static ReactInstanceManager getInstanceManager() {
        if (instanceManager == null) {
            // Thrown when neither init nor the host's createReactInstanceManager has stored a
            // manager yet.
            throw new IllegalStateException("use with init invoked");
        }
        return instanceManager;
    }

}
