/*
 * Gson model of the signal that ends an answer sheet, with the sheet's id and a revoke flag.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

/**
 * The end of an answer sheet.
 */
public class LPAnswerEndModel extends LPDataModel {
    @SerializedName("message_type")
    public String messageType;
    public String id;
    @SerializedName("is_revoke")
    public boolean isRevoke;
}
