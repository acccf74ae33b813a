/*
 * A study room mode with its start time, read from status and start_time.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPStudyRoomStatusModel {
    public LPConstants.StudyRoomMode status;
    @SerializedName("start_time")
    public long startTime;
}
