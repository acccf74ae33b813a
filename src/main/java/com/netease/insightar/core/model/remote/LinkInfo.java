/*
 * Gson model for a hyperlink: a display title, the redirect url to open and a last-modified time
 * value.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * 超链接的model
 */
public class LinkInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("redirectUrl")
    private String redirectUrl;
    /**
     * A long read as is; the code does no unit conversion, so the unit is whatever the server
     * sends.
     */
    @SerializedName("gmtModified")
    private long gmtModified;

    public String getTitle() {
        return title;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public long getGmtModified() {
        return gmtModified;
    }
}
