/*
 * Gson model for a dialog's title, content and one button label, bound to the JSON keys title,
 * content and button1. All three stay null until they are set or parsed.
 */
package com.netease.insightar.core.verify.model;

import com.google.gson.annotations.SerializedName;

public class DialogInfo {

    @SerializedName("title")
    private String title;

    /**
     * Only one button label is modelled, under the JSON key button1.
     */
    @SerializedName("button1")
    private String button1;

    @SerializedName("content")
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
