package com.baijiayun.playback.bean.models;

/**
 * A question a user sent.
 */
public class LPQuestionSendModel extends LPDataModel {
    /**
     * A field missing from the JSON stays null or 0 after Gson reads it.
     */
    public String id;
    public int status;
    public String content;
    public LPUserModel from;
    public long time;
}
