/*
 * A hang-up flag for a user number, read from hang_up and user_number.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPStudyRoomHangUp {
    @SerializedName("hang_up")
    public boolean hangUp;
    @SerializedName("user_number")
    public String userNumber;
}
