/*
 * Joins both callbacks so one object can be registered for refresh and load more.
 */
package com.nj.baijiayun.refresh.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
