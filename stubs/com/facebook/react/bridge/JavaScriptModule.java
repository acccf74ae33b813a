// Stand-in for React Native's JavaScriptModule (React Native's runtime is native): an interface
// whose calls go to the JS side.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
