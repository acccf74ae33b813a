package com.baijiayun.groupclassui.user;

import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * What a row of the user list asks of the list.
 */
public interface IUserContract {
    /**
     * Called from a row's actions. The implementer carries each action out for that user.
     */
    void kickUserOut(IUserModel user);

    void unForbidChat(IUserModel user);

    void forbidChat(IUserModel user);

    /** Puts the user on the stage (up) or takes him off. */
    void upOrDownSeatContainer(IUserModel user, boolean up);
}
