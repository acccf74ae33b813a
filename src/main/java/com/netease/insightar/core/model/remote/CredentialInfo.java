/*
 * Holds the signing secret, a cloud token and a group id returned by the server for
 * authentication. The fields are package-private, so classes in this package can read them without
 * the accessors.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * 合成认证信息类
 */
public class CredentialInfo {
    //签名密钥
    @SerializedName(value = "secret")
    String secret;


    //云环境相关
    @SerializedName(value = "token")
    String token;


    //云环境相关
    @SerializedName(value = "groupId")
    int groupId;

    /**
     * Integer group id tied to the cloud environment. It is 0 when the JSON omits it.
     */
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
