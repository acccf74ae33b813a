/*
 * A roll call sent by the room.
 */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomRollCallModel extends LPResRoomModel {
    /** Seconds to answer. */
    public int duration;
}
