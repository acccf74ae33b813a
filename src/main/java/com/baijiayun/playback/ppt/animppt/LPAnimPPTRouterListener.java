package com.baijiayun.playback.ppt.animppt;

/**
 * What the animated PPT's host asks of its page: turn to a page (and step), and lay the page out
 * again for a new size.
 */
interface LPAnimPPTRouterListener {
    void gotoPage(LPAnimChangeModel changeModel);

    /**
     * Called when the page's size changes, so the page lays itself out again.
     */
    void sizeChange();
}
