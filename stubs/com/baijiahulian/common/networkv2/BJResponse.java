/*
 * Stand-in for the maker's network library (com.baijiahulian networkv2, not served), over OkHttp
 * (served): only the members the project calls.
 */
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Response;

public class BJResponse {
    private final Response response;
    private String body;

    BJResponse(Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public Response getResponse() {
        return response;
    }

    /** The body as text, read once. */
    public String getResponseString() throws IOException {
        if (body == null) {
            body = response.body() == null ? "" : response.body().string();
        }
        return body;
    }
}
