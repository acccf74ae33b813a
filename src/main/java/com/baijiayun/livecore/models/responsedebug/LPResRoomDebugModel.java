/*
 * A room debug message: its raw JSON data plus its from and to fields.
 */
package com.baijiayun.livecore.models.responsedebug;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.JsonObject;

public class LPResRoomDebugModel extends LPResRoomModel {
    public JsonObject data;
    public String from;
    public String to;
}
