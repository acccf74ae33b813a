/*
 * Stores an int request type as text, so 3 becomes the string "3" under the key type.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 用于标注请求的类型
 */

public class RequestType {
    public RequestType(int requestType) {
        type = String.valueOf(requestType);
    }

    @SerializedName("type")
    private String type;
}
