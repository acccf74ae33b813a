package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One CDN copy of a definition of a video.
 */
public class CDNInfo implements Serializable {
    public String cdn;
    public String url;
    /**
     * Read from the JSON key enc_url; the other fields map under their own names.
     */
    @SerializedName("enc_url")
    public String enc_url;
    public String definition;
    public long duration;
    public int width;
    public int height;
    public int weight;
    public long size;
}
