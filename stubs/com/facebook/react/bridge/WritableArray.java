// Stand-in for React Native's WritableArray (React Native's runtime is native): a JS array that
// Java fills.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);

    void pushInt(int value);

    void pushBoolean(boolean value);

    void pushDouble(double value);

    void pushArray(ReadableArray value);

    void pushMap(ReadableMap value);
}
