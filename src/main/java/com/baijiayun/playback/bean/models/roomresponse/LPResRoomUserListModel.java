package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/**
 * A user message: user_in and user_out (user), user_count_change (userCount).
 */
public class LPResRoomUserListModel extends LPResRoomModel {
    public LPUserModel user;
    @SerializedName("user_id")
    public String userId;
    /**
     * Stays 0 unless the message is user_count_change.
     */
    @SerializedName("user_count")
    public int userCount;
}
