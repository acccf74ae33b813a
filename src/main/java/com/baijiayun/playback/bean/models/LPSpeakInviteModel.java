/*
 * Holds a speak invitation read from JSON: its target and invite value.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

/**
 * An invitation to speak.
 */
public class LPSpeakInviteModel extends LPDataModel {
    @SerializedName("to")
    public String to;
    public int invite;
}
