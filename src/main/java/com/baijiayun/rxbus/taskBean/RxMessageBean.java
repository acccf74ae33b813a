package com.baijiayun.rxbus.taskBean;

/**
 * A message event, told apart by its type code, with an optional text and payload.
 */
public class RxMessageBean {

    /**
     * RxBus routes by class only, so consumers tell messages apart by this code.
     */
    private final int messageType;
    private final String message;
    private final Object data;

    public RxMessageBean(int messageType, String message, Object data) {
        this.messageType = messageType;
        this.message = message;
        this.data = data;
    }

    public int getMessageType() {
        return messageType;
    }
}
