/*
 * Holds an app key, an app secret and a bundle id, serialized by Gson under the annotated keys.
 * toString returns JSON built by JsonUtils rather than a readable summary.
 */
package com.netease.insightar.core.model.request;

import com.netease.insightar.lib.json.util.JsonUtils;
import com.google.gson.annotations.SerializedName;

public class AppCredentials {
    @SerializedName("appKey")
    String appKey;

    @SerializedName("appSecret")
    String appSecret;

    /**
     * bundleId is set only through the constructor; no accessor for it is shown.
     */
    @SerializedName("bundleId")
    String bundleId;

    public AppCredentials(String appKey, String appSecret, String bundleId) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.bundleId = bundleId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
