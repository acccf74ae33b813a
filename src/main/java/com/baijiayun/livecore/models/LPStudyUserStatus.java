/*
 * A user's study status in the room: ids and name, seconds studied, a rank, and active, tutor,
 * leave and hang-up flags sent as ints.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPStudyUserStatus {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_number")
    public String userNumber;
    /** Seconds studied. */
    public long duration;
    public int rank;
    @SerializedName("is_active")
    public int isActive;
    @SerializedName("is_tutor")
    public int isTutor;
    @SerializedName("is_leave")
    public int isLeave;
    @SerializedName("is_hang_up")
    public int isHangUp;
}
