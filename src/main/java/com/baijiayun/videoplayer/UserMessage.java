/*
 * A PlaybackSignal that also records the id of the user who entered or left, set by
 * UserSignalSelector.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

public class UserMessage extends PlaybackSignal {
    private long userId;
    public UserMessage(JsonObject object, int offsetTimestamp, String messageType) {
        super(object, offsetTimestamp, messageType);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
