/*
 * A question's id, status and content text as plain fields.
 */
package com.baijiayun.livecore.models;

public class LPQuestionPubTriggerModel {
    public String id;
    public int status;
    public String content;
}
