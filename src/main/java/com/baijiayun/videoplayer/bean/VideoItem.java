/*
 * Gson model of the video in a play URL answer. The nested types give the per-definition CDN
 * lists, the definitions offered and the watermark. Every class here is Serializable, so a whole
 * item can go into a Bundle or an Intent extra.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A playable video as the play URL request describes it: its definitions with their CDNs,
 * subtitles, watermark and the owner's configuration.
 */
public class VideoItem implements Serializable {
    @SerializedName("video_id")
    public long videoId;
    public long duration;
    public String guid;
    /** With code 5300 (access denied), the reason. */
    public String url;
    @SerializedName("report_interval")
    public int reportInterval;
    @SerializedName("video_info")
    public SectionItem videoInfo;
    @SerializedName("play_info")
    public PlayInfo playInfo;
    @SerializedName("audio_url")
    public String audioUrl;
    @SerializedName("vod_default_definition")
    public String vodDefaultDefinition;
    /**
     * The definitions offered, each as a type and a shown name.
     */
    public List<DefinitionItem> definition;
    @SerializedName("subtitle")
    public List<SubtitleItem> subtitleItems;
    @SerializedName("watermark")
    public WaterMark waterMark;
    @SerializedName("partner_config")
    public PartnerConfig partnerConfig;

    public static class PlayInfo implements Serializable {
        public PlayItem low;
        public PlayItem high;
        public PlayItem superHD;
        /**
         * Java names cannot start with a digit, so the JSON keys 720p and 1080p map to
         * underscore-prefixed fields through SerializedName.
         */
        @SerializedName("720p")
        public PlayItem _720p;
        @SerializedName("1080p")
        public PlayItem _1080p;
        public PlayItem audio;
    }

    public static class DefinitionItem implements Serializable {
        public String type;
        public String name;
    }

    public static class WaterMark implements Serializable {
        public String url;
        public String pos;
    }
}
