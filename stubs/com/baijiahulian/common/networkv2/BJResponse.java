/*
 * Stand-in for the maker's network library (com.baijiahulian.common.networkv2): an answer, over
 * OkHttp's Response.
 */
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Response;

public class BJResponse {

    private final Response response;

    public BJResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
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

    /** The whole body as text; the body can be read once. */
    public String getResponseString() {
        try {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            return null;
        }
    }
}
