/*
 * Pairs the presenter, which parses the page's bridge messages and builds replies, with the view,
 * which runs scripts in the page and relays events. The view feeds page messages to onJSCallBack,
 * and the presenter answers through callJS and the view's event methods.
 */
package com.baijiayun.playback.ppt.animppt;

import com.baijiayun.playback.PBRoom;

/**
 * 动画PPT的Contract
 */
interface LPAnimPPTContract {

    interface Presenter {
        void start();

        void destroy();

        void onJSCallBack(String jsonString);

        void setPBRoom(PBRoom pbRoom);

        void onPageSize(int actualWidth, int webViewWidth);
    }

    interface View {
        void callJS(String jsonString);

        void onPageChangeStart(boolean isStepChange);

        void onPageChangeFinish(LPAnimChangeModel changeModel);

        void onPageSize(int width, int height, boolean useRelativePage);

        void onMaxPageChanged(int maxPage, boolean isUserAction, boolean isStepChange);

        void onLoadFinish();

        void onPageCountChange(String docId, int pageSize);
    }
}
