// Stand-in for React Native's DefaultHardwareBackBtnHandler (React Native runs native code that the
// JVM cannot load): the host activity's default back handling that a React view hands back to.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
