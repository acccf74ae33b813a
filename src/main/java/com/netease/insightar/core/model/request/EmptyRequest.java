/*
 * Request carrying only the BaseRequest fields; sign is a no-op.
 */
package com.netease.insightar.core.model.request;

/**
 * 只有通用请求的空请求
 */
public class EmptyRequest extends BaseRequest {

    @Override
    public void sign(long sysTime) {
        // NOOP
    }
}
