package com.baijiayun.videoplayer.event;

/**
 * One tick of the play counter.
 */
public interface OnCounterListener {
    /**
     * The tick carries no data; the listener reads any state it needs.
     */
    void onCounter();
}
