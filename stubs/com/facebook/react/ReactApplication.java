// Stand-in for React Native's ReactApplication (React Native's runtime is native): the
// Application that owns the app's React Native host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
