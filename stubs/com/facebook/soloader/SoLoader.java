// Stand-in for SoLoader (React Native's loader of its native libraries, which the JVM cannot
// load): the React Native stand-in has no native code, so there is nothing to load.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    private SoLoader() {
    }

    public static void init(Context context, boolean nativeExopackage) {
    }
}
