package com.baijiayun.basic.mvp;

/**
 * A view that shows a loading, empty, error or no-network state over its content.
 */
public interface MultiStateView extends BaseView {

    /**
     * Shown while data loads; the others follow an empty result, an error or no network.
     */
    void showLoadView();

    void showNoData();

    void showErrorData();

    void showNoNetWork();
}
