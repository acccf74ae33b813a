/*
 * Registers this bridge with React Native: the host lists this package, and React asks it for the
 * view managers and native modules to create for an application context.
 */
package com.nj.baijiyun.rnroot.bridge;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.nj.baijiyun.rnroot.widget.CalendarManager;
import com.nj.baijiyun.rnroot.widget.RefreshManager;

import java.util.ArrayList;
import java.util.List;

public class NativeModulePackage implements ReactPackage {

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // RefreshManager and CalendarManager become the native UI components that JS can render.
        List<ViewManager> result = new ArrayList<>();
        result.add(new RefreshManager());
        result.add(new CalendarManager());
        return result;
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Both bridge modules are built on the context React passes in and reach the current
        // activity and application through it.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new BaseActionModule(reactContext));
        modules.add(new BaseInfoModule(reactContext));
        return modules;
    }
}
