/*
 * Carries the start of an answer race with its count down and the revoke flag from the is_revoke
 * key.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPAnswerRacerStartModel extends LPResRoomModel {
    public int countDown;
    @SerializedName("is_revoke")
    public boolean isRevoke;
}
