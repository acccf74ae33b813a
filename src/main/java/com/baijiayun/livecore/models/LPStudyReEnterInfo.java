package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPStudyReEnterInfo {
    @SerializedName("room_id")
    public long roomId;
    public LPConstants.StudyRoomMode status;
}
