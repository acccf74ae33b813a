package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable, so implementations must keep their fields serializable or mark them transient.
 */
public interface IUserModel extends Serializable {
    String getUserId();

    String getNumber();

    String getName();

    String getAvatar();

    LPConstants.LPUserType getType();

    LPConstants.LPEndType getEndType();

    /** The number of the user this user stands in for, or empty. */
    String getReplaceNumber();

    String getUserNumberReplaceMe();

    /**
     * True when this user stands in for other; LPUserModel also returns false for a null other.
     */
    boolean canReplaceOtherUser(IUserModel other);

    int getGroup();

    Map<String, Object> getWebRTCInfo();
}
