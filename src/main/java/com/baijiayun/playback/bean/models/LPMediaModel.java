package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

/**
 * A user's media state: whether their video and audio are on.
 */
public class LPMediaModel extends LPDataModel {
    /**
     * A flag whose key is missing stays false after Gson reads it.
     */
    @SerializedName("video_on")
    public boolean videoOn;
    @SerializedName("audio_on")
    public boolean audioOn;
    public LPUserModel user;

    /**
     * Returns null when the JSON carries no user.
     */
    public LPUserModel getUser() {
        return user;
    }
}
