/*
 * Describes a playback room as Gson maps it, extending VideoItem with local state and
 * server-provided fields. Fields under @SerializedName are filled from the named JSON keys; the
 * others keep their Java names. The nested types shape the JSON: PackageSignal describes one
 * bundle by url, md5 and size, PBSignal gathers FileUrl entries, and UserVideo describes one video
 * entry. FileUrl pairs a remote url and name with a local File that is set in code.
 */
package com.baijiayun.playback.bean;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PBRoomData extends VideoItem {
    @Expose
    public DownloadModel videoDownloadModel;
    public String offlineVideoPath;
    public int version;
    public HashMap<String, String> pptFiles;

    @SerializedName("signal")
    public PBSignal signal;

    @SerializedName("package_signal")
    public PackageSignal packageSignal;

    @SerializedName("record_type")
    public int recordType;

    /**
     * Each member of the JSON object "user_video" becomes one map entry, with the member name kept
     * as its String key.
     */
    @SerializedName("user_video")
    public HashMap<String, UserVideo> userVideoMap;

    public static class PackageSignal {
        @SerializedName("package_url")
        public String packageUrl;

        @SerializedName("package_md5")
        public String packageMD5;

        @SerializedName("package_size")
        public long packageSize;
    }

    public static class PBSignal {
        public FileUrl command;
        public FileUrl chatFileInfo;
        /**
         * Unlike the other entries, chat holds an array, so several chat files can be listed.
         */
        public FileUrl[] chat;
        public FileUrl user;
        public FileUrl expression;
        public FileUrl expressionDir;
        public FileUrl all;
    }

    public static class UserVideo {
        public long duration;
        public String format;
        public List<DefinitionItem> definition;

        @SerializedName("audio_size")
        public long audioSize;

        @SerializedName("audio_url")
        public String audioUrl;

        @SerializedName("vod_default_definition")
        public String vodDefaultDefinition;

        /**
         * The Java name is shorter than its JSON key, so the key must follow the annotation when
         * matching server data.
         */
        @SerializedName("playback_default_definition")
        public String playbackDefDefinition;

        @SerializedName("init_pic")
        public String initPicture;

        @SerializedName("video_id")
        public long videoId;

        @SerializedName("play_info")
        public PlayInfo playInfo;
    }

    public static class FileUrl {
        /**
         * Because the field is transient, Gson skips it both ways, so it stays null after parsing
         * until code assigns it.
         */
        public transient File localFile;
        public String url;
        public String name;
    }
}
