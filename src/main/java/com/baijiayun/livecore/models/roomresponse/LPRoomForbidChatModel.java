/*
 * A chat ban between two users. getForbidUser returns the to user, the one banned, and not the
 * from user who set the ban.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPRoomForbidChatModel extends LPResRoomModel implements IForbidChatModel {
    public LPUserModel from;
    public LPUserModel to;
    public long duration;

    @Override
    public IUserModel getForbidUser() {
        return to;
    }

    @Override
    public long getDuration() {
        return duration;
    }
}
