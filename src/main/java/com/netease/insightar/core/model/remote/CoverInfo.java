/*
 * Cover image record whose identity is its URL, while the numeric id stays available through
 * getCoverId.
 */
package com.netease.insightar.core.model.remote;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netease.insightar.core.data.ResourceInfo;

public class CoverInfo extends ResourceInfo {

    @SerializedName("id")
    private int id;

    @SerializedName(value = "coverUrl")
    private String coverUrl;

    @NonNull
    @Override
    public String getId() {
        // Two covers with the same URL get the same id here, even when their numeric ids differ.
        return getCoverUrl();
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoverId() {
        return id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
