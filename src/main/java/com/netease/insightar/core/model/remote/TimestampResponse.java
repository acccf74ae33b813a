/*
 * Server time reply; the one-letter JSON key t fills the long timestamp field, which is zero when
 * the key is absent.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器时间戳回复报文
 */

public class TimestampResponse {
    @SerializedName("t")
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
