/*
 * Stand-in for the maker's network library (com.baijiahulian.common.networkv2): a request body,
 * over OkHttp's RequestBody.
 */
package com.baijiahulian.common.networkv2;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BJRequestBody {

    private final RequestBody body;

    private BJRequestBody(RequestBody body) {
        this.body = body;
    }

    public RequestBody getRequestBody() {
        return body;
    }

    public static BJRequestBody createWithJson(String json) {
        return new BJRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    public static BJRequestBody createWithFormEncode(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return new BJRequestBody(builder.build());
    }
}
