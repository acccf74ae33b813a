/*
 * Sets or lifts a ban on a user's questions: the target user and the is_forbid flag.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomQuestionForbidModel extends LPResRoomModel {
    public LPUserModel to;
    @SerializedName("is_forbid")
    public boolean isForbid;
}
