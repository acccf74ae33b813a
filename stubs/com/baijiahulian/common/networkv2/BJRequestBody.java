/*
 * Stand-in for the maker's network library (com.baijiahulian networkv2, not served), over OkHttp
 * (served): only the members the project calls.
 */
package com.baijiahulian.common.networkv2;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BJRequestBody {
    final RequestBody requestBody;

    private BJRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public static BJRequestBody createWithFormEncode(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return new BJRequestBody(builder.build());
    }

    public static BJRequestBody createWithJson(String json) {
        return new BJRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}
