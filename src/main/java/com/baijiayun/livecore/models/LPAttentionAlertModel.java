/*
 * Pairs alert content text with a user model.
 */
package com.baijiayun.livecore.models;

public class LPAttentionAlertModel {
    public String content;
    public LPUserModel user;
}
