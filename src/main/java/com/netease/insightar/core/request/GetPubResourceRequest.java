/*
 * Posts a token base with a RequestType parameter and reads a ModelResource.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.RequestType;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ModelResource;

public class GetPubResourceRequest extends TimestampedRequest {
    public GetPubResourceRequest(TokenRequest baseRequest, RequestType typeRequest, long currentTime) {
        // Sync on: while ArConfig is not ready, execute first fetches server time, then restamps
        // both the headers and reqbase before sending.
        super(currentTime, true);
        putParam("reqbase", baseRequest);
        putParam("reqparam", typeRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/ar/media/getPubResource.do";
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
        return ModelResource.class;
    }
}
