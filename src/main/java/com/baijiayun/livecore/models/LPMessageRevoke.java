/*
 * Room response naming a message to revoke by its id and the id of the user it came from.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPMessageRevoke extends LPResRoomModel {
    @SerializedName("message_id")
    public String messageId;
    @SerializedName("from_id")
    public String fromId;
}
