/*
 * Request body holding a single versionId string under the key versionId, set at construction.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

public class VersionRequest {
    @SerializedName("versionId")
    private String versionId;

    public VersionRequest(String versionId) {
        this.versionId = versionId;
    }
}
