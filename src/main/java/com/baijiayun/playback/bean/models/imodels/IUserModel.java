/*
 * Exposes a room user's id, name, avatar and user type to readers.
 */
package com.baijiayun.playback.bean.models.imodels;

import com.baijiayun.playback.context.PBConstants;

/**
 * A user of the room.
 */
public interface IUserModel {
    String getUserId();

    String getName();

    String getAvatar();

    PBConstants.LPUserType getType();
}
