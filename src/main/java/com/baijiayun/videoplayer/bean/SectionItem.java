package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The descriptive part of a video: its title and owner.
 */
public class SectionItem implements Serializable {
    public String title;
    /**
     * Read from the JSON key partner_id; 0 when the key is absent.
     */
    @SerializedName("partner_id")
    public long partnerId;
}
