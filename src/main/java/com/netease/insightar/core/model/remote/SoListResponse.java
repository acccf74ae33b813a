/*
 * Gson model for the algorithm library list reply: a list of ResourceRecord entries and an int
 * status. No code here interprets the status, and the list is null when the key is absent.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 算法列表响应
 */

public class SoListResponse {
    @SerializedName("soResourceList")
    private List<ResourceRecord> soResourceList;

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSoResourceList(List<ResourceRecord> soResourceList) {
        this.soResourceList = soResourceList;
    }

    public List<ResourceRecord> getSoResourceList() {
        return soResourceList;
    }
}
