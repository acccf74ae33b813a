/*
 * Request body for checking an AR code: the code id and a flag asking whether resource data should
 * come back. Both fields are set only at construction.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * ArCode验证请求
 */

public class ArCodeRequest {
    @SerializedName("requestData")
    private boolean requestData;
    @SerializedName("arCodeId")
    private String arCodeId;

    public ArCodeRequest(boolean requestData, String arCodeId) {
        this.requestData = requestData;
        this.arCodeId = arCodeId;
    }
}
