package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;

/**
 * A user-entered room message that gives its user through IUserInModel.
 */
public class LPResRoomUserInModel extends LPResRoomModel implements IUserInModel {
    public LPUserModel user;

    /**
     * Returns the concrete LPUserModel, which is narrower than the interface's IUserModel.
     */
    @Override
    public LPUserModel getUser() {
        return user;
    }
}
