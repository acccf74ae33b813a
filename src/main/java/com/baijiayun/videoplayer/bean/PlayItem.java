package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One definition of a video: its size and the CDNs that serve it, tried in order.
 */
public class PlayItem implements Serializable {
    public String definition;
    public long size;
    /**
     * Read from the JSON key cdn_list; null when the key is absent.
     */
    @SerializedName("cdn_list")
    public CDNInfo[] cdnList;
}
