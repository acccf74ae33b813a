// Stand-in for React Native's WritableMap (React Native's runtime is native): a JS object that
// Java fills.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putNull(String key);

    void putString(String key, String value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putArray(String key, ReadableArray value);

    void putMap(String key, ReadableMap value);
}
