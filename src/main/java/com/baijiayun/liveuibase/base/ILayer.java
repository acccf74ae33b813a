package com.baijiayun.liveuibase.base;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen layer of the live class screen that holds windows.
 */
public interface ILayer {
    void addWindow(IWindow window, FrameLayout.LayoutParams params);

    /**
     * The overloads differ only in the layout params given with the window.
     */
    void addWindow(IWindow window);

    void addWindow(IWindow window, ViewGroup.LayoutParams layoutParams);

    void removeWindow(IWindow window);

    ViewGroup getViewGroup();
}
