/*
 * A room reply holding the speaking queue as media models read from media_list.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPMediaModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPResRoomSpeakQueueModel extends LPResRoomModel {
    @SerializedName("media_list")
    public List<LPMediaModel> mediaList;
}
