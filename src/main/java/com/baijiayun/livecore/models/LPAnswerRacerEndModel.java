/*
 * Carries the end of an answer race: the winning user and whether the race was revoked.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPAnswerRacerEndModel extends LPResRoomModel {
    public LPUserModel winner;
    @SerializedName("is_revoke")
    public boolean isRevoke;
}
