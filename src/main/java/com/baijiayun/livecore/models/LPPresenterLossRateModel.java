/*
 * A user's loss rate as a float, both read from snake_case JSON keys.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPPresenterLossRateModel {
    @SerializedName("loss_rate")
    public float lossRate;
    @SerializedName("user_id")
    public String userId;
}
