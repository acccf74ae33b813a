/*
 * Room response for a command lottery: the command text, seconds left and a begin time.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPCommandLotteryModel extends LPResRoomModel {
    public String command;
    /** Seconds left. */
    public long duration;
    public long beginTime;
}
