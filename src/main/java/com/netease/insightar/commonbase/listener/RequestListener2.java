package com.netease.insightar.commonbase.listener;

import com.netease.insightar.core.request.BaseRequest;

/** The outcome of an API request: its parsed answer, or the server's or transport's error. */
public interface RequestListener2<T> {

    void onSuccess(BaseRequest request, T response);

    void onError(BaseRequest request, int code, String msg);
}
