/*
 * The room's user count, read from user_count.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomUserCountModel extends LPResRoomModel {
    @SerializedName("user_count")
    public int userCount;
}
