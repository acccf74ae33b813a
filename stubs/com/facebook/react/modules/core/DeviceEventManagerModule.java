// Stand-in for React Native's DeviceEventManagerModule (React Native's runtime is native): its
// JS module interface, through which Java sends events to the JS side.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
