package com.baijiayun.rxbus.taskBean;

/**
 * The outcome of a payment, posted by the payment wrapper: 901 paid, 902 cancelled.
 */
public class RxPayMessage {

    /**
     * Consumers compare this code, because every payment outcome shares this class.
     */
    private final int payState;

    public RxPayMessage(int payState) {
        this.payState = payState;
    }

    public int getPayState() {
        return payState;
    }
}
