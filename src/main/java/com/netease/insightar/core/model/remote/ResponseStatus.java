/*
 * Status code and message text that come with a server response. The code is kept as a string, so
 * callers compare it with equals and not numerically.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 *  结果状态类
 */
public class ResponseStatus {

    //请求处理的返回码
    @SerializedName(value = "statusCode")
    private String statusCode;

    //请求相关结果文字描述
    @SerializedName(value = "responseText")
    private String responseText;

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // Either part prints as "null" when the server left it out.
        return "StatusCode: " + getStatusCode() + ", ResponseText: " + getResponseText();
    }
}
