/*
 * A room message that changes the H5 play mode. The play_mode value is read into an LPConstants
 * enum.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPResH5PlayModeChangeModel extends LPResRoomModel {
    @SerializedName("play_mode")
    public LPConstants.H5PlayMode playMode;
}
