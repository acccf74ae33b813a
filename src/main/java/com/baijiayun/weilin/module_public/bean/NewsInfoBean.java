/*
 * Holds the full record of one news item: title, counters, body content, source, update time,
 * summary and detail URL. It is a mutable bean, and one annotation maps a JSON key that cannot be
 * a Java field name.
 */
package com.baijiayun.weilin.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class NewsInfoBean {

    private int id;
    private String information_title;
    private int click_rate;
    private int comment_num;
    private String content;
    private String source;
    /**
     * An int here, while NewsListItemBean keeps updated_at as a String, so the same key is read
     * into different types by the two beans.
     */
    private int updated_at;
    /**
     * abstract is a reserved Java keyword and cannot name a field, so Gson binds the JSON key
     * abstract to abstractX through this annotation.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String appDetailUrl;

    /**
     * Accessors keep the key's name rather than the field's, so callers write getAbstract and
     * setAbstract.
     */
    public String getAbstract() {
        return abstractX;
    }

    public String getAppDetailUrl() {
        return appDetailUrl;
    }

    public int getClick_rate() {
        return click_rate;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getInformation_title() {
        return information_title;
    }

    public String getSource() {
        return source;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public void setAbstract(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setAppDetailUrl(String appDetailUrl) {
        this.appDetailUrl = appDetailUrl;
    }

    public void setClick_rate(int click_rate) {
        this.click_rate = click_rate;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setInformation_title(String information_title) {
        this.information_title = information_title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }
}
