package com.baijiayun.groupclassui.model;

import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * A student of the small-blackboard exercise and how far his board has got.
 */
public class SbbStatusModel {
    /**
     * The values follow a board's progress in order: NORMAL, then COMMIT, then READ.
     */
    public enum SbbStatus {
        /** Not handed in. */
        NORMAL,
        /** Handed in, not yet opened by the teacher. */
        COMMIT,
        /** Handed in and opened. */
        READ
    }

    public IUserModel user;
    /**
     * A new entry starts as not handed in, and stays so until someone sets it.
     */
    public SbbStatus sbbStatus = SbbStatus.NORMAL;

    public SbbStatusModel(IUserModel user) {
        this.user = user;
    }
}
