/*
 * Holds a room user read from JSON and serves it through IUserModel. Equality and hashing go by
 * the id field alone, so sets and maps keep one entry per user id whatever the name, type or state
 * hold.
 */
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.context.PBConstants;
import com.google.gson.annotations.SerializedName;

/**
 * A user of the room; two users are the same when their ids are.
 */
public class LPUserModel extends LPDataModel implements IUserModel {
    @SerializedName("id")
    public String userId;
    public String number;
    public String name;
    public String avatar;
    public PBConstants.LPUserType type;
    @SerializedName("end_type")
    public PBConstants.LPEndType endType;
    public PBConstants.LPUserState status;

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public PBConstants.LPUserType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // Users without an id are never equal, even to themselves, and hash to 0.
        return o instanceof LPUserModel && userId != null && userId.equals(((LPUserModel) o).userId);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
