// Stand-in for React Native's ReadableArray (React Native's runtime is native): a JS array handed
// to Java.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    boolean getBoolean(int index);

    ArrayList<Object> toArrayList();
}
