/*
 * Stand-in for the maker's network library (com.baijiahulian networkv2, not served), over OkHttp
 * (served): only the members the project calls.
 */
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BJNetCall {
    private final OkHttpClient client;
    private final Request request;

    BJNetCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /** Runs the request on this thread; the tag lets BJNetRequestManager.cancelCalls stop it. */
    public BJResponse executeSync(Object tag) throws IOException {
        return new BJResponse(client.newCall(request.newBuilder().tag(tag).build()).execute());
    }

    /** Without a callback (a report whose answer is not read) the answer is dropped. */
    public void executeAsync(Object tag, BJNetCallback callback) {
        client.newCall(request.newBuilder().tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null) {
                    response.close();
                    return;
                }
                BJResponse bjResponse = new BJResponse(response);
                if (response.isSuccessful()) {
                    callback.onResponse(bjResponse);
                } else {
                    callback.onFailure(new HttpException(bjResponse));
                }
            }
        });
    }
}
