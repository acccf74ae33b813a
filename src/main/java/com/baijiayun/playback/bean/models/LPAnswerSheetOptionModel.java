package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

/**
 * One option of an answer sheet.
 */
public class LPAnswerSheetOptionModel extends LPDataModel {
    public String text;
    @SerializedName("is_right")
    public boolean isRight;
}
