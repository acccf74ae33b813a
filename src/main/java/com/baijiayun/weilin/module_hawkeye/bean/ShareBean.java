/*
 * Plain holder of string values for a share item: avatar and code URLs, date, days, poster, sign
 * log and user name. Every field, days included, is a String, so callers receive text and do any
 * number handling themselves. Each value is null until its setter is called.
 */
package com.baijiayun.weilin.module_hawkeye.bean;

public class ShareBean {

    private String avatarUrl;
    private String codeUrl;

    private String date;
    /**
     * Kept as text rather than a number; callers must parse it if they need a count.
     */
    private String days;
    private String poster;

    private String signLog;
    private String userName;

    public ShareBean() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getDate() {
        return date;
    }

    public String getDays() {
        return days;
    }

    public String getPoster() {
        return poster;
    }

    public String getSignLog() {
        return signLog;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setSignLog(String signLog) {
        this.signLog = signLog;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
