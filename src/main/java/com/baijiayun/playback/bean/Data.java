package com.baijiayun.playback.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the play info request of a recorded lesson: code 0 with the room, or an error.
 */
public class Data {
    public int code;
    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public PBRoomData roomData;
}
