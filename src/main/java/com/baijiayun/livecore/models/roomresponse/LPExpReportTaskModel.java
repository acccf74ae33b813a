/*
 * Holds the task_id returned in a reply.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPExpReportTaskModel {
    @SerializedName("task_id")
    public String taskId;
}
