/*
 * A room reload message that carries a webrtc_type number.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomReloadModel extends LPResRoomModel {
    @SerializedName("webrtc_type")
    public int webRTCType;
}
