package com.baijiayun.liveuibase.base;

/**
 * The view side of a contract.
 */
public interface BaseView<T> {
    /**
     * T is the presenter type this view is given.
     */
    void setPresenter(T presenter);
}
