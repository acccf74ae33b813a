/*
 * Stand-in for the maker's network library (com.baijiahulian.common.networkv2): makes calls on a
 * BJNetworkClient.
 */
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.util.Map;

import okhttp3.Request;

public class BJNetRequestManager {

    private final BJNetworkClient client;

    public BJNetRequestManager(BJNetworkClient client) {
        this.client = client;
    }

    public BJNetCall newGetCall(String url, Map<String, String> headers) {
        return call(new Request.Builder().url(url).get(), headers);
    }

    public BJNetCall newPostCall(String url, BJRequestBody body, Map<String, String> headers) {
        return call(new Request.Builder().url(url).post(body.getRequestBody()), headers);
    }

    /** A GET whose body the caller writes to the file. */
    public BJNetCall newDownloadCall(String url, File file, Map<String, String> headers) {
        return newGetCall(url, headers);
    }

    private BJNetCall call(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return new BJNetCall(client.getOkHttpClient().newCall(builder.build()));
    }
}
