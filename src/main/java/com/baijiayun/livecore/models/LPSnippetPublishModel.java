/*
 * A snippet's id, content text and status.
 */
package com.baijiayun.livecore.models;

public class LPSnippetPublishModel {
    public String id;
    public String content;
    public int status;
}
