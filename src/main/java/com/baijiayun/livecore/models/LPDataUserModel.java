/*
 * Room response carrying a user model plus the user id read from the JSON key user_id.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPDataUserModel extends LPResRoomModel {
    @SerializedName("user_id")
    public String userId;
    public LPUserModel user;
}
