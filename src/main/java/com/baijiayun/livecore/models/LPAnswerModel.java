/*
 * Room-server message for an answer sheet: its options, description, timing, and counts of
 * submitting, participating and correct users.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPAnswerModel extends LPResRoomModel {
    public String id;
    @SerializedName("user_id")
    public String userId;
    public List<LPAnswerSheetOptionModel> options;
    public String description;
    /** Seconds. */
    public long duration;
    /** Milliseconds. */
    public long timeStart;
    /**
     * These counts arrive from the server as they are; nothing here computes them.
     */
    public int userSubmitCount;
    public int userParticipateCount;
    public int userCorrectCount;
    public boolean isShowAnswer;
    public boolean isJudgement;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isJudgement() {
        return isJudgement;
    }

    /**
     * Despite its name, this sets only the judgement flag that isJudgement returns.
     */
    public void setType(boolean isJudgement) {
        this.isJudgement = isJudgement;
    }
}
