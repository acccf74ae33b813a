package com.baijiayun.livecore.listener;

public interface OnCountDownListener {

    /** count seconds of total have passed. */
    void onTimeCountDown(int count, int total);

    /**
     * Called when the countdown runs out.
     */
    void onTimeOut();
}
