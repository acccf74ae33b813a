/*
 * Names a student by user_number in an authorization message.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPReRoomStudentAuthModel {
    @SerializedName("user_number")
    public String userNumber;
}
