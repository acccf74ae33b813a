/*
 * Holds a user's name, avatar and intro as plain strings, read from and written to JSON by Gson
 * and Java-serializable; each field has an unchecked getter and setter, and any field may be null.
 */
package com.netease.insightar.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户信息类
 */

public class UserInfo implements Serializable {
    /**
     * The SerializedName keys fix the JSON names, so renaming a Java field leaves the wire format
     * unchanged.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("intro")
    private String intro;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
