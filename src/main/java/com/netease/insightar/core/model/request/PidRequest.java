/*
 * Request body holding a single pid string, set once in the constructor.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

public class PidRequest {
    @SerializedName("pid")
    private String pid;

    public PidRequest(String pid) {
        this.pid = pid;
    }
}
