package com.nj.baijiayun.refresh.smartrv;

/**
 * Drives a refresh root view; every call returns the controller, so calls can be chained.
 */
public interface SmartRefreshController {
    SmartRefreshController setRefreshEnabled(boolean enabled);

    SmartRefreshController setLoadMoreEnabled(boolean enabled);

    SmartRefreshController setListener(RefreshListener listener);

    /**
     * Ends a running refresh; startRefresh starts one without the user pulling.
     */
    SmartRefreshController stopRefresh();

    SmartRefreshController startRefresh();
}
