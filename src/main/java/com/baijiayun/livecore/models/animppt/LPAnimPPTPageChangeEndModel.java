package com.baijiayun.livecore.models.animppt;

import com.google.gson.annotations.SerializedName;

/** An animated document's page after it turned, with where it can go next and its size. */
public class LPAnimPPTPageChangeEndModel {
    @SerializedName("doc_id")
    public String docId;
    @SerializedName("page")
    public int page;
    @SerializedName("use_relative_page")
    public boolean useRelativePage;
    /**
     * Each of the four step and page flags is read on its own, and each is false when its key is
     * absent.
     */
    @SerializedName("has_prev_step")
    public boolean hasPrevStep;
    @SerializedName("has_next_step")
    public boolean hasNextStep;
    @SerializedName("has_prev_page")
    public boolean hasPrevPage;
    @SerializedName("has_next_page")
    public boolean hasNextPage;
    /**
     * Each is 0 when its key is absent, so guard any ratio taken from width and height.
     */
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
}
