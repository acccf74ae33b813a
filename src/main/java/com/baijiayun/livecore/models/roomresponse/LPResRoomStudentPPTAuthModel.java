/*
 * Names a student, by user_number, in a PPT authorization message.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomStudentPPTAuthModel {
    @SerializedName("user_number")
    public String userNumber;
}
