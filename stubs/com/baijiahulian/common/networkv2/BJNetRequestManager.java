/*
 * Stand-in for the maker's network library (com.baijiahulian networkv2, not served), over OkHttp
 * (served): only the members the project calls.
 */
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;

public class BJNetRequestManager {
    private final BJNetworkClient client;

    public BJNetRequestManager(BJNetworkClient client) {
        this.client = client;
    }

    public BJNetCall newPostCall(String url, BJRequestBody body, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).post(body.requestBody);
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        return new BJNetCall(client.okHttpClient, builder.build());
    }

    public BJNetCall newDownloadCall(String url, File targetFile) {
        return newDownloadCall(url, targetFile, null);
    }

    /** A GET of url; the caller writes the answer's body to targetFile. */
    public BJNetCall newDownloadCall(String url, File targetFile, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        return new BJNetCall(client.okHttpClient, builder.build());
    }

    public void cancelCalls(Object tag) {
        for (Call call : client.okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
