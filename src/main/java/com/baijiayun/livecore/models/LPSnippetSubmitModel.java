/*
 * A snippet submission with its id, submitting user and content.
 */
package com.baijiayun.livecore.models;

public class LPSnippetSubmitModel {
    public String id;
    public LPUserModel user;
    public String content;
}
