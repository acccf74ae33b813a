package com.netease.insightar.callback;

import androidx.annotation.Nullable;

/** A network request's outcome: the data (which may be null) or an error code and message. */
public interface OnArInsightNetworkDataObtainCallback<T> {

    void onNetworkDataSucc(@Nullable T data);

    void onNetworkDataError(int code, String msg);
}
