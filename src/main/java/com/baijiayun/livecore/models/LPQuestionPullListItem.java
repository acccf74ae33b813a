/*
 * One question item: its text, its sender and a time.
 */
package com.baijiayun.livecore.models;

public class LPQuestionPullListItem {
    public String content;
    public LPUserModel from;
    public long time;
}
