/*
 * Posts only a token base to the beauty-info path and reads a ModelResource, with null base URL
 * and timeout 0; with sync on, it first fetches server time while the SDK is not ready.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ModelResource;

public class GetBeautyInfoRequest extends TimestampedRequest {
    public GetBeautyInfoRequest(TokenRequest baseRequest, long currentTime) {
        super(currentTime, true);
        putParam("reqbase", baseRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/ar/media/getBeautyInfo.do";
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
