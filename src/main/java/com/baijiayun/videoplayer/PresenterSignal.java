/*
 * PlaybackSignal that carries the presenter id copied from a presenter_change message; the id
 * stays null when the message has none.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

/**
 * 主讲人信令封装
 */
public class PresenterSignal extends PlaybackSignal {
    private String presenterId;

    public PresenterSignal(JsonObject raw, int offsetTimestamp, String messageType) {
        super(raw, offsetTimestamp, messageType);
    }

    public void setPresenterId(String presenterId) {
        this.presenterId = presenterId;
    }
}
