package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One WebVTT subtitle track of a video; url is remote or, once downloaded, a local path.
 */
public class SubtitleItem implements Serializable {
    public String name;
    public String url;
    /**
     * Read from the JSON key is_default; false when the key is absent.
     */
    @SerializedName("is_default")
    public boolean isDefault;
}
