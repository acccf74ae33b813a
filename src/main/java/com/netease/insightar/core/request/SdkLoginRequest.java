package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.AppCredentials;
import com.netease.insightar.core.model.request.DeviceRequest;
import com.netease.insightar.core.model.remote.CredentialInfo;

/**
 * SDK登录
 */
public class SdkLoginRequest extends TimestampedRequest {
    /**
     * The constructor reads the clock itself, adding the stored offset, rather than taking a time
     * from the caller.
     */
    public SdkLoginRequest(DeviceRequest deviceRequest, AppCredentials credentialRequest) {
        super(System.currentTimeMillis(), true);
        // reqbase is a DeviceRequest, which gets the BaseRequest cast after a time sync, so it must
        // be of that type.
        putParam("reqbase", deviceRequest);
        putParam("reqparam", credentialRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/ar/user/sdkLogin.do";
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
        return CredentialInfo.class;
    }
}
