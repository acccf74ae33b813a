/*
 * Wraps the server's current time read from the JSON key "t".
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

public class ServerTime {

    /**
     * The single-letter key "t" is the only mapping.
     */
    @SerializedName(value = "t")
    private long timestamp;

    /**
     * 单位毫秒
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
