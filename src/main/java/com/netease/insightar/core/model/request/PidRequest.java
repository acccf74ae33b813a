package com.netease.insightar.core.model.request;

import com.netease.ai.gson.annotations.SerializedName;

public class PidRequest {
    @SerializedName("pid")
    private String pid;

    public PidRequest(String pid) {
        this.pid = pid;
    }
}
