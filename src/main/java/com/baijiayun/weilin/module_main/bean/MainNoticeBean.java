/*
 * Holds two counters from a notice check. Gson annotations map the snake_case keys is_new and
 * new_count onto camelCase fields.
 */
package com.baijiayun.weilin.module_main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页是否有最新消息
 */
public class MainNoticeBean {
    @SerializedName("is_new")
    private int isNew;
    @SerializedName("new_count")
    private int newCount;

    public int getIsNew() {
        return isNew;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }
}
