/*
 * A ban that covers everyone, with its group and duration.
 */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomForbidAllModel extends LPResRoomModel {
    public int group;
    public long duration;
}
