// Stand-in for React Native's ReadableMap (React Native's runtime is native): a JS object handed
// to Java.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public interface ReadableMap {
    String getString(String name);

    Iterator<Map.Entry<String, Object>> getEntryIterator();

    HashMap<String, Object> toHashMap();
}
