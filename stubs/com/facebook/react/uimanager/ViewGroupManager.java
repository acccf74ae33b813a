// Stand-in for React Native's ViewGroupManager (React Native's runtime is native): a view
// manager whose views hold the views of their JS children.
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T> {

    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }

    public void addViews(T parent, List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            addView(parent, views.get(i), i);
        }
    }

    public boolean needsCustomLayoutForChildren() {
        return false;
    }
}
