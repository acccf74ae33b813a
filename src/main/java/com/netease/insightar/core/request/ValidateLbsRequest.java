/*
 * Posts a token base with a location parameter and reads a ValidateResult.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.LocationRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ValidateResult;

public class ValidateLbsRequest extends TimestampedRequest {
    public ValidateLbsRequest(TokenRequest baseRequest, LocationRequest locationRequest, long currentTime, boolean sdkReady) {
        // The sdkReady argument is forwarded as the sync flag. True makes execute fetch server
        // time first while ArConfig is not ready; false sends with the constructor's headers.
        super(currentTime, sdkReady);
        putParam("reqbase", baseRequest);
        putParam("reqparam", locationRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/ar/media/3d/validateLbs.do";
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
        return ValidateResult.class;
    }
}
