// Stand-in for React Native's generated PackageList (React Native's runtime is native): the
// packages of the JS dependencies that autolinking finds. The project's JS side (and so any such
// dependency) is not in the tree, so the list starts empty; callers add their own packages.
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
    public PackageList(Application application) {
    }

    public PackageList(ReactNativeHost host) {
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
