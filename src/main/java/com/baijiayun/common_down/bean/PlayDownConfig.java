/*
 * A mutable description of one download. Every setter returns this, so a config can be built in
 * one chained expression. Nothing is checked, so strings left unset stay null and ids stay 0.
 */
package com.baijiayun.common_down.bean;

/**
 * What to download: the video (or recorded lesson) id, its session and token, the file name, and
 * whose it is (uid, institution, course, section), which is kept with the download.
 */
public class PlayDownConfig {
    private String fileName;
    private long videoId;
    private String sessionId;
    private String token;
    private long uId;
    private String occName;
    private String courerName;
    private String sectionName;

    public String getFileName() {
        return fileName;
    }

    /**
     * Stores the value as given, including null or empty; setters can be called in any order.
     */
    public PlayDownConfig setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public long getVideoId() {
        return videoId;
    }

    /**
     * A long id; 0 remains when it is never set.
     */
    public PlayDownConfig setVideoId(long videoId) {
        this.videoId = videoId;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public PlayDownConfig setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public PlayDownConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public long getuId() {
        return uId;
    }

    /**
     * For example, new PlayDownConfig().setVideoId(5).setuId(7) yields one object with both values
     * set.
     */
    public PlayDownConfig setuId(long uId) {
        this.uId = uId;
        return this;
    }

    public String getOccName() {
        return occName;
    }

    public PlayDownConfig setOccName(String occName) {
        this.occName = occName;
        return this;
    }

    public String getCourerName() {
        return courerName;
    }

    public PlayDownConfig setCourerName(String courerName) {
        this.courerName = courerName;
        return this;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * The last setter in the chain, like the others, returns the same object rather than a copy.
     */
    public PlayDownConfig setSectionName(String sectionName) {
        this.sectionName = sectionName;
        return this;
    }
}
