package com.baijiayun.livecore.listener;

public interface OnPhoneRollCallListener {

    /** The teacher calls the roll; the user answers within time seconds through the callback. */
    void onRollCall(int time, RollCall rollCallListener);

    /**
     * Called when the answer time passes without a call.
     */
    void onRollCallTimeOut();

    interface RollCall {
        void call();
    }
}
