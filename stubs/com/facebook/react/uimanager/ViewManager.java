// Stand-in for React Native's ViewManager (React Native's runtime is native): makes the native
// view of a JS component and takes its commands.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** A new view with its event emitters added. */
    public final T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        addEventEmitters(reactContext, view);
        return view;
    }

    protected void addEventEmitters(ThemedReactContext reactContext, T view) {
    }

    protected void onAfterUpdateTransaction(T view) {
    }

    public void receiveCommand(T root, String commandId, ReadableArray args) {
    }

    public Map getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
