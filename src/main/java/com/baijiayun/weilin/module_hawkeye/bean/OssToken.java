/*
 * Gson fills the three fields from the capitalised response keys named in @SerializedName. The
 * class has only getters, so a parsed token stays as received.
 */
package com.baijiayun.weilin.module_hawkeye.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary storage credentials (api/app/public/ossToken) for one upload through OssHelpler.
 */
public class OssToken {
    /**
     * A key missing from the response leaves its field null.
     */
    @SerializedName("AccessKeyId")
    private String accessKeyId;
    @SerializedName("AccessKeySecret")
    private String accessKeySecret;
    @SerializedName("SecurityToken")
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
