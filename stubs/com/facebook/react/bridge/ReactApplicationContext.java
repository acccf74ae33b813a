// Stand-in for React Native's ReactApplicationContext (React Native's runtime is native): the
// React instance's context over the Application.
package com.facebook.react.bridge;

import android.content.Context;

import java.util.List;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /** Registers the instance's native modules (the host does this once, at the instance's start). */
    public void addNativeModules(List<NativeModule> modules) {
        nativeModules.addAll(modules);
    }
}
