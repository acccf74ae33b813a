package com.baijiayun.download;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.bean.PartnerConfig;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.bean.SubtitleItem;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class DownloadModel implements Serializable {

    /**
     * Identity key; equals treats two models with the same videoId as the same download regardless
     * of every other field.
     */
    public long videoId;
    public long sessionId;
    /**
     * -1 means no version set; it still takes part in the roomId/sessionId/version match in
     * equals, so two unset models compare equal on it.
     */
    public int version = -1;
    public long roomId;
    // download url
    public String url;

    //video definition
    public VideoDefinition definition;
    //video duration
    public long videoDuration;
    // file type, see {@link FileType} for detail
    public FileType fileType;

    /**
     * A file name that is used to identify a unique file
     */
    public String targetName;

    /**
     * {@link TaskStatus}
     */
    public TaskStatus status = TaskStatus.New;

    //related to folder path
    public String targetFolder;

    //file totallength
    public long totalLength;
    //downloaded file length
    public long downloadLength;
    //download speed
    public long speed;

    //cached PlayItem
    public PlayItem playItem;

    //cached SubtitleItem
    public List<SubtitleItem> subtitleItems;

    // cached PartnerConfig
    public PartnerConfig partnerConfig;
    public long partnerId;

    //cached extra object
    public Serializable data;

    //Video Image
    public String coverUrl;
    //是否加密
    public boolean isEncrypt;
    //配合加密使用
    public String videoToken;

    public String extraInfo;

    public String guid;

    /**
     * Carried through serialization but absent from toString.
     */
    public int recordType;

    //Next download Task
    public DownloadModel nextModel;

    /**
     * Transient, so Java serialization leaves it out and a deserialized model gets null here
     * rather than an empty list.
     */
    public transient LinkedList<String> availableCDN = new LinkedList<>();

    public DownloadModel() {

    }

    /**
     * Equal when videoIds match, or when roomId is non-zero and roomId, sessionId and version all
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof DownloadModel) {
            DownloadModel another = (DownloadModel) o;
            if (this.videoId == another.videoId) {
                return true;
            }
            // A roomId of 0 never matches by this branch, so models without a room fall back to
            // videoId alone.
            if (this.roomId != 0 && this.roomId == another.roomId && this.sessionId == another.sessionId && this.version == another.version) {
                // different videoId: match by a non-zero roomId, sessionId and version

                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Constant, since equals also matches models with different videoIds by roomId, sessionId and
     * version, so any equal models land in the same bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Recurses through nextModel, so a long chain yields a long string and a cycle would
        // overflow the stack.
        return "DownloadModel{" +
                "videoId=" + videoId +
                ", sessionId=" + sessionId +
                ", version=" + version +
                ", roomId=" + roomId +
                ", url='" + url + '\'' +
                ", definition=" + definition +
                ", videoDuration=" + videoDuration +
                ", fileType=" + fileType +
                ", targetName='" + targetName + '\'' +
                ", status=" + status +
                ", targetFolder='" + targetFolder + '\'' +
                ", totalLength=" + totalLength +
                ", downloadLength=" + downloadLength +
                ", speed=" + speed +
                ", data=" + data +
                ", coverUrl=" + coverUrl + '\'' +
                ", isEncrypt=" + isEncrypt +
                ", videoToken='" + videoToken + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", nextModel=" + nextModel +
                '}';
    }
}
