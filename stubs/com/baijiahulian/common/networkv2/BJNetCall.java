/*
 * Stand-in for the maker's network library (com.baijiahulian.common.networkv2): one call, run
 * synchronously or on OkHttp's dispatcher. The tag names the caller that owns the call.
 */
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BJNetCall {

    private final Call call;

    BJNetCall(Call call) {
        this.call = call;
    }

    /** The answer, or null when the call could not be made. */
    public BJResponse executeSync(Object tag) {
        try {
            return new BJResponse(call.execute());
        } catch (IOException e) {
            return null;
        }
    }

    public void executeAsync(Object tag, final BJNetCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null) return;
                if (response.isSuccessful()) {
                    callback.onResponse(new BJResponse(response));
                } else {
                    callback.onFailure(new HttpException(response));
                }
            }
        });
    }

    public void cancel() {
        call.cancel();
    }
}
