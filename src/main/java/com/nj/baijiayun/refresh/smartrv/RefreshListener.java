package com.nj.baijiayun.refresh.smartrv;

/**
 * Told when the user pulls to refresh or to load more, with the controller to finish it on.
 */
public interface RefreshListener {
    /**
     * The controller passed is the one to call stopRefresh on.
     */
    void onRefresh(SmartRefreshController controller);

    void onLoadMore(SmartRefreshController controller);
}
