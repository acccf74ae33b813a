package com.netease.insightar.core.request;

import com.netease.insightar.core.model.remote.ServerTime;

/**
 * 获取服务器时间戳，用于校准本地时间偏移
 */
public class GetTimestampRequest extends TimestampedRequest {

    /**
     * Package-private with sync off, and execute also sends it directly, so fetching the time
     * never starts another fetch.
     */
    GetTimestampRequest(long timestamp) {
        super(timestamp, false);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/ar/media/getTimestamp.do";
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    @Override
    public int getTimeout() {
        return 0;
    }

    @Override
    public Class getResponseType() {
        return ServerTime.class;
    }

}
