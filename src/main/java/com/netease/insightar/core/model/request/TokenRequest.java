/*
 * Token request built only through create, which sets the nonce, the token and the apn from
 * DeviceInfoHelper, then passes the string nonce|time to CryptoUtils.encodeByMD5 to make the
 * signature. sign later overwrites the signature from the nonce and the value passed in.
 */
package com.netease.insightar.core.model.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.netease.insightar.commonbase.util.CryptoUtils;
import com.netease.insightar.commonbase.util.DeviceInfoHelper;

/**
 * 获取token接口的请求报文
 */

public class TokenRequest extends BaseRequest {
    @SerializedName("signature")
    private String signature;
    @SerializedName("token")
    private String token;

    private TokenRequest() {
        // NOOP
    }

    public static TokenRequest create(Context context, long localTimeMs, String token, String nonce, long serverTimeOffset) {
        TokenRequest ret = new TokenRequest();
        ret.setNonce(nonce);
        ret.setApn(DeviceInfoHelper.getApn(context));
        ret.setToken(token);

        // The time part is local time plus server offset: nonce abc, localTimeMs 1000 and offset
        // 250 give abc|1250.
        String appKey = nonce + "|" + (localTimeMs + serverTimeOffset);
        ret.setSignature(CryptoUtils.encodeByMD5(appKey));

        return ret;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public void sign(long serverTimeOffset) {
        // Uses the argument as is, with no local time added. The nonce must already be set, or the
        // string starts with null.
        String appKey = getNonce() + "|" + serverTimeOffset;
        setSignature(CryptoUtils.encodeByMD5(appKey));
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
