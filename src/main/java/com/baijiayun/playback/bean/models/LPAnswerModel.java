/*
 * Holds answer-sheet data parsed by Gson. The int type doubles as a judgement flag through
 * isJudgement and setType, and the description is cleaned each time it is read.
 */
package com.baijiayun.playback.bean.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPAnswerModel extends LPDataModel {
    @SerializedName("message_type")
    public String messageType;

    public int type;
    public String id;
    public List<LPAnswerSheetOptionModel> options;
    @SerializedName("is_show_correct_answer")
    public boolean isShowAnswer;
    @SerializedName("user_count_participate")
    public int userParticipateCount;
    @SerializedName("user_count_correct")
    public int userCorrectCount;
    @SerializedName("user_count_submit")
    public int userSubmitCount;
    private String description;
    public long duration;
    @SerializedName("time_start")
    public long timeStart;

    /**
     * Returns "" for a null or empty description. Otherwise it trims both ends and turns each
     * newline into a space, so " A\nB " becomes "A B". The stored value is never changed.
     */
    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            return "";
        }

        return description.trim().replaceAll("\n", " ");
    }

    public boolean isJudgement() {
        return type == 1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores 1 for true and 0 for false, overwriting any other type value that came from JSON.
     */
    public void setType(boolean isJudgement) {
        type = isJudgement ? 1 : 0;
    }
}
