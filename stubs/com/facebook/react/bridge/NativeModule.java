// Stand-in for React Native's NativeModule (React Native's runtime is native): a Java module that
// JS finds by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
