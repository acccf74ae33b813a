/*
 * A chat ban for everyone, with its duration and its super_duration value.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomForbidChatAllModel extends LPResRoomModel {
    public long duration;
    @SerializedName("super_duration")
    public long superDuration;
}
