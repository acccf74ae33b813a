package com.baijiayun.groupclassui.expression;

/**
 * What a share of an expression report carries to the app's share listener.
 */
public class ShareResult {
    /** The share target (ShareGroupClassModel.getShareType). */
    public int type;
    /**
     * Public and unchecked; the listener reads the fields as they were set.
     */
    public String title;
    public String content;
    public String imgUrl;
    public String link;
}
