/*
 * Gson model for a named group of resources: an int type, a display name and the ResourceItem list
 * that belongs to the group.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 数据元组返回
 */
public class DataGroup {
    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;
    /**
     * Elements are ResourceItem, so each carries the ArResource fields plus an isNew flag. The
     * list is null when the key is absent.
     */
    @SerializedName("dataList")
    private List<ResourceItem> dataList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDataList(List<ResourceItem> dataList) {
        this.dataList = dataList;
    }

    public String getName() {
        return name;
    }

    public List<ResourceItem> getDataList() {
        return dataList;
    }
}
