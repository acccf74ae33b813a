package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPDataModel;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the room's answers: the message type and its offset in the recording.
 */
public class LPResRoomModel extends LPDataModel {
    /**
     * LPWSServer.dispatchMessage routes a message by this value.
     */
    @SerializedName("message_type")
    public String messageType;
    /**
     * The message's position in the recording. It is 0 when the key is missing.
     */
    @SerializedName("offset_timestamp")
    public int offsetTimestamp;

    public String getMessageType() {
        return messageType;
    }
}
