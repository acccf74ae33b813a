package com.baijiayun.groupclassui.base;

import com.baijiayun.groupclassui.global.IRouter;

/**
 * The presenter of a window: gets the router, subscribes to what the window shows, and is
 * destroyed with the window.
 */
public interface BasePresenter {
    /**
     * Order of use: setRouter, then subscribe, and destroy when the window goes.
     */
    void setRouter(IRouter router);

    void subscribe();

    void destroy();
}
