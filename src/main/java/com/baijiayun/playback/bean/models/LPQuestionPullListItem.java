package com.baijiayun.playback.bean.models;

/**
 * One entry (question or answer) of a question.
 */
public class LPQuestionPullListItem extends LPDataModel {
    public String content;
    /**
     * from is a whole user, and users compare by id.
     */
    public LPUserModel from;
    public long time;
}
