/*
 * Room response for a roll call result, splitting users into the ack_list and nack_list lists of
 * user models.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPRoomRollCallResultModel extends LPResRoomModel {
    @SerializedName("ack_list")
    public List<LPUserModel> ackList;
    @SerializedName("nack_list")
    public List<LPUserModel> nackList;
}
