package com.baijiayun.liveuibase.base;

import android.view.View;

/**
 * A window of the live class screen: a view that a layer shows.
 */
public interface IWindow {
    /**
     * May be null. BaseWindow returns what onCreateView gave.
     */
    View getView();
}
