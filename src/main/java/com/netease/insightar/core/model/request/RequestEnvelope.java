/*
 * Wraps a request as three strings: a request id, headers and params, each with a getter and a
 * setter.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 请求包装
 */

public class RequestEnvelope {
    @SerializedName("requestId")
    private String requestId;
    @SerializedName("params")
    private String params;
    @SerializedName("headers")
    private String headers;

    /**
     * Arguments arrive as requestId, headers, params, while the fields are declared requestId,
     * params, headers. All are Strings, so passing params and headers in swapped order compiles
     * silently.
     */
    public RequestEnvelope(String requestId, String headers, String params) {
        this.requestId = requestId;
        this.params = params;
        this.headers = headers;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
