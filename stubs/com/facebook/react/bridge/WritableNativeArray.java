// Stand-in for React Native's WritableNativeArray (React Native's runtime is native): a JS array
// kept in a Java list. Numbers are kept as doubles, as JS numbers are.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }

    /** Nested maps and arrays become HashMaps and ArrayLists. */
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object value : values) {
            out.add(WritableNativeMap.plain(value));
        }
        return out;
    }

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public void pushInt(int value) {
        values.add((double) value);
    }

    @Override
    public void pushBoolean(boolean value) {
        values.add(value);
    }

    @Override
    public void pushDouble(double value) {
        values.add(value);
    }

    @Override
    public void pushArray(ReadableArray value) {
        values.add(value);
    }

    @Override
    public void pushMap(ReadableMap value) {
        values.add(value);
    }
}
