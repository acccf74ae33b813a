/*
 * Posts a token base and a RequestEnvelope and reads a ResponseStatus.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.RequestEnvelope;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ResponseStatus;

public class QueryThirdApiRequest extends TimestampedRequest {

    public QueryThirdApiRequest(TokenRequest baseRequest, RequestEnvelope requestEnvelope, long currentTime, boolean sdkReady) {
        // The sdkReady argument becomes the sync flag. True makes execute fetch server time first
        // while ArConfig is not ready; false sends immediately with the constructor's headers.
        super(currentTime, sdkReady);
        putParam("reqbase", baseRequest);
        putParam("reqparam", requestEnvelope);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/ar/media/3d/qryThirdApi.do";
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
        return ResponseStatus.class;
    }
}
