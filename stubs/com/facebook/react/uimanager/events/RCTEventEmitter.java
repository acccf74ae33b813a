// Stand-in for React Native's RCTEventEmitter (React Native's runtime is native): the JS module
// interface that carries a native view's events to its JS component.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
