/*
 * Holds one row of a news list, with every field kept as a String. The JSON key abstract is mapped
 * onto abstractX because the keyword cannot be a field name.
 */
package com.baijiayun.weilin.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class NewsListItemBean {


    /**
     * id, click_rate and comment_count are Strings here, unlike the ints in NewsInfoBean, so
     * callers must parse them before doing arithmetic or numeric comparisons.
     */
    private String id;
    private String information_title;
    private String click_rate;
    /**
     * Gson reads the JSON key abstract into this field, since abstract is a reserved Java word.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String comment_count;
    private String picture;
    private String updated_at;

    public String getAbstract() {
        return abstractX;
    }

    public String getClick_rate() {
        return click_rate;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getId() {
        return id;
    }

    public String getInformation_title() {
        return information_title;
    }

    public String getPicture() {
        return picture;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAbstract(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setClick_rate(String click_rate) {
        this.click_rate = click_rate;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformation_title(String information_title) {
        this.information_title = information_title;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
