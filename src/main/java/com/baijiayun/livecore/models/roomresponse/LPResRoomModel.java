/*
 * Base of the room replies here. Each subclass inherits message_type and class_id, read from the
 * JSON.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDataModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomModel extends LPDataModel {
    @SerializedName("message_type")
    public String messageType;
    @SerializedName("class_id")
    public String classId;
}
