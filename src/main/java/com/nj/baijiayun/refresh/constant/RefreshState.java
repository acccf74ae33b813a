package com.nj.baijiayun.refresh.constant;

/**
 * The states a refresh layout passes through while the header or footer is pulled and released.
 */
public enum RefreshState {
    /**
     * Pull-down and refresh states belong to the header; pull-up and load states belong to the
     * footer.
     */
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    ReleaseToTwoLevel,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
