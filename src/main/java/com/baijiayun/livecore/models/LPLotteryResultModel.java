/*
 * Room response with a lottery's id, from lottery_id, and its list of winners.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPLotteryResultModel extends LPResRoomModel {
    @SerializedName("lottery_id")
    public long lotteryId;
    public List<LPUserModel> winners;
}
