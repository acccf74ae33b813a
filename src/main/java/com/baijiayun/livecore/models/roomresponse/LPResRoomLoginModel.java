/*
 * The room's answer to a login: a result code and message, whether class has started, the user
 * count, the teacher and the presenter.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomLoginModel extends LPResRoomModel {
    /** 0 when the login is accepted. */
    public int code;
    public String message;
    public boolean started;
    @SerializedName("user_count")
    public int userCount;
    public LPUserModel teacher;
    public String presenter;
}
