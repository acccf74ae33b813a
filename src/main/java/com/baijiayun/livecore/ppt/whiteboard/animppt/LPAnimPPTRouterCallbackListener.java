package com.baijiayun.livecore.ppt.whiteboard.animppt;

import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;

/** What an animated document's player tells the page showing it. */
public interface LPAnimPPTRouterCallbackListener {
    /**
     * The player has finished turning to the page given in the model.
     */
    void onAnimPageChangeFinish(LPAnimPPTPageChangeEndModel model);

    void onAnimPageChangeStart(boolean isLowPic);

    /** The page's size in dp; notifyOtherClient when the size is to be passed on. */
    void onAnimPageSize(int maxWidth, int maxHeight, boolean notifyOtherClient);

    void onAnimMaxPageChanged(int maxPage, boolean isSwitchDoc, boolean loadAll);

    /**
     * A load failed, with the player's error code and text.
     */
    void onAnimPPPTLoadError(int errorCode, String error);

    void onAnimPPTLoadStart();

    /** The player wants all the current page's drawings. */
    void onRecordsAllReq();

    /**
     * The player's page count for the document.
     */
    void onPageCountChange(String docId, int count);
}
