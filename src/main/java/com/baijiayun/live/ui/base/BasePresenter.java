package com.baijiayun.live.ui.base;

import com.baijiayun.live.ui.activity.LiveRoomRouterListener;

/**
 * The presenter of a live room panel: subscribe and unSubscribe may run in pairs more than once,
 * destroy is the last call.
 */
public interface BasePresenter {
    /**
     * The activity passes itself here before the dialog is shown.
     */
    void setRouter(LiveRoomRouterListener listener);

    void subscribe();

    void unSubscribe();

    void destroy();
}
