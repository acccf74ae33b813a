package com.baijiayun.livecore.ppt.whiteboard.animppt;

import com.baijiayun.livecore.models.LPJsonModel;

/** What the page showing an animated document asks of its player. */
public interface LPAnimPPTRouterListener {
    /** Whether the player may go to another page now. */
    boolean getCanChangePage();

    /**
     * Turns the player to the given page of the document.
     */
    void gotoPage(String docId, int page);

    void sizeChange();

    void prevPage();

    void nextPage();

    /**
     * Steps move through one page's animations, while prevPage and nextPage move whole pages.
     */
    void prevStep();

    void nextStep();

    /** A message for the player from the room. */
    void onH5DataChange(LPJsonModel jsonModel);
}
