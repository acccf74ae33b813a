/*
 * Room response with a message's translation result, tied to the message by message_id and to a
 * user by from_user_id.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPMessageTranslateModel extends LPResRoomModel {
    @SerializedName("message_id")
    public String messageId;
    public String result;
    @SerializedName("from_user_id")
    public String fromUserId;
}
