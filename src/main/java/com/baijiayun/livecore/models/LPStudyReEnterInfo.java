package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPStudyReEnterInfo {
    /**
     * A numeric id under the key room_id, unlike the string user ids elsewhere.
     */
    @SerializedName("room_id")
    public long roomId;
    /** What the room must be entered again with. */
    public String code;
    public LPConstants.StudyRoomMode status;
}
