package com.baijiayun.groupclassui.base;

/**
 * The view side of a window's contract.
 */
public interface BaseView<T> {
    /**
     * Each contract supplies its presenter type as T.
     */
    void setPresenter(T presenter);
}
