package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPStudyUserStatus {
    public LPUserModel user;
    /** Seconds studied. */
    public long duration;
    public int rank;
    @SerializedName("hang_up")
    public boolean hangUp;
}
