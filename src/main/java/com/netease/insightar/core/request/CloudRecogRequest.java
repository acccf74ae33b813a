/*
 * Cloud image recognition call that posts a token base and an image parameter to the
 * cloud-recognition URL held by ArConfig and reads an AlgorithmGroup.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.core.model.request.ImageRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.AlgorithmGroup;

public class CloudRecogRequest extends TimestampedRequest {
    public CloudRecogRequest(TokenRequest baseRequest, ImageRequest imageRequest, long currentTime) {
        // With sync off, it is sent at once using headers signed at construction, even while
        // ArConfig is not ready.
        super(currentTime, false);
        putParam("reqbase", baseRequest);
        putParam("reqparam", imageRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/api/cloud_recog.do";
    }

    @Override
    public String getBaseUrl() {
        return ArConfig.getInstance().getCloudRecogUrl();
    }

    @Override
    public int getTimeout() {
        return 500;
    }

    @Override
    public Class getResponseType() {
        return AlgorithmGroup.class;
    }
}
