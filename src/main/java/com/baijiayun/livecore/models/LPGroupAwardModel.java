/*
 * Room response for a group award: the group number plus the award's id and name from award_id and
 * award_name.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPGroupAwardModel extends LPResRoomModel {
    public int group;
    @SerializedName("award_id")
    public int awardId;
    @SerializedName("award_name")
    public String awardName;
}
