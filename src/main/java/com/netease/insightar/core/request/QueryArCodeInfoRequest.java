/*
 * Posts a token base and an AR code parameter and reads an ArCodeResult.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.ArCodeRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ArCodeResult;

public class QueryArCodeInfoRequest extends TimestampedRequest {
    public QueryArCodeInfoRequest(TokenRequest baseRequest,
                                  ArCodeRequest arCodeRequest,
                                  long currentTime, boolean sdkReady) {
        // The sdkReady argument is passed on as the sync flag. True lets execute fetch server time
        // first while ArConfig is not ready; false sends at once.
        super(currentTime, sdkReady);
        putParam("reqbase", baseRequest);
        putParam("reqparam", arCodeRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/ar/media/3d/qryArCodeInfo.do";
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
        return ArCodeResult.class;
    }
}
