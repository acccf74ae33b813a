/*
 * Room-server message that ends an answer sheet, saying whether it was revoked and when it ended.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPAnswerEndModel extends LPResRoomModel {
    @SerializedName("is_revoke")
    public boolean isRevoke;
    @SerializedName("time_end")
    public long timeEnd;
}
