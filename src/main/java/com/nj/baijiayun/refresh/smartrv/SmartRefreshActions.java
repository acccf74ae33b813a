package com.nj.baijiayun.refresh.smartrv;

/**
 * The controller actions an adapter of one refresh layout kind carries out.
 */
public interface SmartRefreshActions extends SmartRefreshController {
}
