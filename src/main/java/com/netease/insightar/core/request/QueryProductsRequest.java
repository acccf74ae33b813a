/*
 * Posts only a token base and reads the products as an ArResource array. With sync on, it first
 * fetches server time while the SDK is not ready.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ArResource;

public class QueryProductsRequest extends TimestampedRequest {
    public QueryProductsRequest(TokenRequest baseRequest, long currentTime) {
        super(currentTime, true);
        putParam("reqbase", baseRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/ar/media/3d/qryProducts.do";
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
        return ArResource[].class;
    }
}
