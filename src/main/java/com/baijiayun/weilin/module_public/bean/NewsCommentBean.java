/*
 * Holds one news comment as the comment list returns it, with fields named exactly like the
 * server's snake_case keys. Only the two counts and the two mark statuses have setters, so those
 * four can be changed on an existing object after a like or oppose request, while the identity and
 * text stay fixed.
 */
package com.baijiayun.weilin.module_public.bean;

/**
 * One comment under a news item, with its like and oppose counts and the user's own marks
 * (like_status / oppose_status: 1 marked, 2 not).
 */
public class NewsCommentBean {
    private int id;
    private String avatar;
    private String user_nickname;
    private String content;
    /**
     * Seconds since the epoch.
     */
    private long created_at;
    /**
     * support is the like count that relates to markComment types 1 and 2; oppose below relates to
     * types 3 and 4.
     */
    private int support;
    private int oppose;
    private int like_status;
    private int oppose_status;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getOppose() {
        return oppose;
    }

    public void setOppose(int oppose) {
        this.oppose = oppose;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getOppose_status() {
        return oppose_status;
    }

    public void setOppose_status(int oppose_status) {
        this.oppose_status = oppose_status;
    }
}
