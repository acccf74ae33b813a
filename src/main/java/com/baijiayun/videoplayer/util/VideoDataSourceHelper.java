/*
 * Turns either a server VideoItem or a downloaded DownloadModel into what the player needs: a
 * chosen definition, the PlayItem for it, a URI from the current CDN or a local path, and a
 * RuntimeVideoInfo snapshot. For online playback, setVideoItem comes first. makeOnlineVideoItem
 * then builds the server definition list, adds Audio when an audio URL exists, and picks the first
 * preferred definition the server offers, falling back to the server default. It also caches that
 * definition's PlayItem. getVideoUri and getVideoCDN read the cached PlayItem at mCdnIndex, which
 * switchCDN advances and setVideoItem or changeSelectedDefinition reset. For local playback,
 * getVideoUri returns the path held in RuntimeVideoInfo instead.
 */
package com.baijiayun.videoplayer.util;

import android.text.TextUtils;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.bean.RuntimeVideoInfo;
import com.baijiayun.videoplayer.bean.SectionItem;
import com.baijiayun.videoplayer.bean.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoDataSourceHelper {
    /**
     * Position in the current PlayItem's cdnList; reset to 0 when the item or definition changes
     * and advanced by switchCDN.
     */
    private int mCdnIndex = 0;
    /**
     * Decides whether getVideoUri reads a CDN URL or the local path; set true by
     * makeOnlineVideoItem and setRuntimeVideoId, false by both makeLocalVideoItem overloads.
     */
    private boolean isOnlineVideo = false;
    private boolean hasAudioUrl = false;
    /**
     * Definitions the server offers, rebuilt on each makeOnlineVideoItem; hasDefinition checks
     * against it and the same list object is handed to RuntimeVideoInfo.
     */
    private List<VideoDefinition> serverDefinitionList = new ArrayList<>();
    private PlayItem playItem;
    private PlayItem audioPlayItem;
    private VideoItem videoItem;
    /**
     * Ordered by priority: the first entry also present in serverDefinitionList is selected.
     */
    private Iterable<VideoDefinition> preferredDefinitions;
    private RuntimeVideoInfo runtimeVideoInfo = new RuntimeVideoInfo();
    private VideoDefinition selectedDefinition;

    /**
     * Maps server definition strings to VideoDefinition; null, empty and unrecognized strings all
     * fall back to HD, so for example "4k" yields HD.
     */
    private VideoDefinition getVideoDefinitionFromString(String definition) {
        if (TextUtils.isEmpty(definition)) {
            return VideoDefinition.HD;
        }
        switch (definition) {
            case "low":
                return VideoDefinition.SD;
            case "high":
                return VideoDefinition.HD;
            case "superHD":
                return VideoDefinition.SHD;
            case "720p":
                return VideoDefinition._720P;
            case "1080p":
                return VideoDefinition._1080P;
            case "audio":
                return VideoDefinition.Audio;
        }
        return VideoDefinition.HD;
    }

    /**
     * Wraps the separate audio URL as a PlayItem with a single CDN and stores it in
     * playInfo.audio, so getPlayInfoByDefinition(Audio) finds it like any other definition;
     * videoItem and its playInfo must be non-null here.
     */
    private void makeAudioPlayItem(String audioUrl) {
        audioPlayItem = new PlayItem();
        CDNInfo audioCDNInfo = new CDNInfo();
        audioCDNInfo.definition = "audio";
        audioCDNInfo.duration = videoItem.duration;
        audioCDNInfo.height = 0;
        audioCDNInfo.weight = 0;
        audioCDNInfo.width = 0;
        audioCDNInfo.url = audioUrl;
        // The same URL serves as both the plain and the encoded URL.
        audioCDNInfo.enc_url = audioUrl;
        audioPlayItem.cdnList = new CDNInfo[]{audioCDNInfo};
        audioPlayItem.definition = "audio";
        audioPlayItem.size = 0L;
        videoItem.playInfo.audio = audioPlayItem;
    }

    /**
     * Resets the CDN index so the new definition starts from its first CDN.
     */
    public void changeSelectedDefinition(VideoDefinition definition) {
        selectedDefinition = definition;
        mCdnIndex = 0;
        playItem = getPlayInfoByDefinition(videoItem, definition);
        runtimeVideoInfo.setDefinition(selectedDefinition);
    }

    /**
     * Reads the playInfo field for the definition; UNKNOWN and any other unlisted value fall back
     * to high.
     */
    public PlayItem getPlayInfoByDefinition(VideoItem videoItem, VideoDefinition definition) {
        switch (definition) {
            case SD:
                return videoItem.playInfo.low;
            case HD:
                return videoItem.playInfo.high;
            case SHD:
                return videoItem.playInfo.superHD;
            case _720P:
                return videoItem.playInfo._720p;
            case _1080P:
                return videoItem.playInfo._1080p;
            case Audio:
                return videoItem.playInfo.audio;
            default:
                return videoItem.playInfo.high;
        }
    }

    public PlayItem getPlayItem() {
        return playItem;
    }

    public RuntimeVideoInfo getRuntimeVideoInfo() {
        return runtimeVideoInfo;
    }

    public VideoDefinition getSelectedDefinition() {
        return selectedDefinition;
    }

    /**
     * Returns null for local playback or with no play item; the modulo wraps the index, e.g. index
     * 3 with 2 CDNs reads cdnList[1].
     */
    public String getVideoCDN() {
        String cdn = null;
        if (isOnlineVideo && playItem != null) {
            cdn = playItem.cdnList[mCdnIndex % playItem.cdnList.length].cdn;
        }
        return cdn;
    }

    public VideoItem getVideoItem() {
        return videoItem;
    }

    /**
     * Online: the URL of the current CDN with the same wrap-around as getVideoCDN, or null with no
     * play item. Local: the path stored by makeLocalVideoItem.
     */
    public String getVideoUri() {


        String uri = null;
        if (isOnlineVideo) {
            if (playItem != null) {
                uri = playItem.cdnList[mCdnIndex % playItem.cdnList.length].url;
            }
            return uri;
        } else {
            if (runtimeVideoInfo != null) {
                uri = runtimeVideoInfo.getPath();
            }
            return uri;
        }
    }

    public VideoItem.WaterMark getWatermark() {
        if (videoItem == null) {
            return null;
        }
        return videoItem.waterMark;
    }

    public boolean hasDefinition(VideoDefinition definition) {
        return serverDefinitionList.contains(definition);
    }

    public boolean isOnlineVideo() {
        return isOnlineVideo;
    }


    /**
     * 本地播放时生成一个空的 VideoItem 对象，以便沿用原有的播放流程
     */
    @Deprecated
    public void makeLocalVideoItem(String path) {
        isOnlineVideo = false;
        runtimeVideoInfo.setPath(path);

        // 以 .mp3 结尾的文件视为音频，其余视为未知清晰度的视频
        if (path.endsWith(".mp3")) {
            runtimeVideoInfo.setDefinition(VideoDefinition.Audio);
        } else {
            runtimeVideoInfo.setDefinition(VideoDefinition.UNKNOWN);
        }
        // Local files carry no definition list.
        runtimeVideoInfo.setDefinitions(null);

        VideoItem videoItem = new VideoItem();
        videoItem.videoInfo = new SectionItem();
        this.videoItem = videoItem;
    }

    /**
     * Expects setVideoItem to have been called; with no item it only marks the source online and
     * clears the selection. Example: server types low and 720p plus an audio URL give [SD, _720P,
     * Audio]; preferences [SHD, _720P] select _720P, while [SHD] alone or no preferences select
     * the mapped vodDefaultDefinition.
     */
    public void makeOnlineVideoItem() {
        isOnlineVideo = true;
        selectedDefinition = null;
        if (videoItem == null) {
            return;
        }
        hasAudioUrl = !TextUtils.isEmpty(videoItem.audioUrl);
        //清晰度列表
        VideoDefinition vodDefaultDefinition = getVideoDefinitionFromString(videoItem.vodDefaultDefinition);
        List<VideoItem.DefinitionItem> tempDefinitionItems = videoItem.definition;
        // Cleared so repeated calls do not accumulate duplicates.
        serverDefinitionList.clear();
        for (VideoItem.DefinitionItem di : tempDefinitionItems) {
            serverDefinitionList.add(getVideoDefinitionFromString(di.type));
        }
        if (hasAudioUrl) {
            makeAudioPlayItem(videoItem.audioUrl);
            serverDefinitionList.add(VideoDefinition.Audio);
        }
        // An empty Iterable is treated the same as null.
        if (preferredDefinitions != null && preferredDefinitions.iterator().hasNext()) {
            for (VideoDefinition definition : preferredDefinitions) {
                if (serverDefinitionList.contains(definition)) {
                    selectedDefinition = definition;
                    break;
                }
            }
            if (selectedDefinition == null) {
                selectedDefinition = vodDefaultDefinition;
            }
        } else {
            selectedDefinition = vodDefaultDefinition;
        }
        playItem = getPlayInfoByDefinition(videoItem, selectedDefinition);
        runtimeVideoInfo.setVideoId(videoItem.videoId);
        runtimeVideoInfo.setDefinition(selectedDefinition);
        runtimeVideoInfo.setDuration((int) videoItem.duration);
        runtimeVideoInfo.setDefinitions(serverDefinitionList);
        runtimeVideoInfo.setVideoTitle(videoItem.videoInfo.title);
        runtimeVideoInfo.setSubtitleItemList(videoItem.subtitleItems);
    }

    /**
     * Builds a minimal VideoItem from a download record and makes it current; it changes neither
     * isOnlineVideo, runtimeVideoInfo nor mCdnIndex, which makeLocalVideoItem(DownloadModel) and
     * setVideoItem handle.
     */
    public VideoItem makeVideoItem(DownloadModel localVideoItem) {
        VideoItem video = new VideoItem();
        video.reportInterval = 120;
        video.videoInfo = new SectionItem();
        video.videoInfo.partnerId = localVideoItem.partnerId;
        video.videoId = localVideoItem.videoId;
        video.duration = localVideoItem.videoDuration;
        video.guid = localVideoItem.guid;
        video.subtitleItems = localVideoItem.subtitleItems;
        videoItem = video;
        return video;
    }

    /**
     * Drops the item, play items and runtime info; the definition list, flags and CDN index are
     * kept.
     */
    public void release() {
        runtimeVideoInfo = null;
        videoItem = null;
        playItem = null;
        audioPlayItem = null;
    }

    public void setPreferredDefinitions(Iterable<VideoDefinition> preferredDefinitions) {
        this.preferredDefinitions = preferredDefinitions;
    }

    /**
     * Marks the source online without building play items, so getVideoUri stays null until
     * playItem is set.
     */
    public void setRuntimeVideoId(long videoId) {
        isOnlineVideo = true;
        runtimeVideoInfo.setVideoId(videoId);
    }

    public void setVideoItem(VideoItem videoItem) {
        this.videoItem = videoItem;
        mCdnIndex = 0;
    }

    /**
     * Advances to the next CDN and reports whether an untried one remains; with 3 CDNs successive
     * calls return true, true, false. Returns false with no play item.
     */
    public boolean switchCDN() {
        if (playItem == null) {
            return false;
        } else {
            mCdnIndex++;
            return mCdnIndex < playItem.cdnList.length;
        }
    }

    /**
     * The path joins targetFolder and targetName with the platform separator; the definition comes
     * from the download record rather than the file suffix.
     */
    public void makeLocalVideoItem(DownloadModel localVideoItem) {
        isOnlineVideo = false;
        runtimeVideoInfo.setVideoId(localVideoItem.videoId);
        runtimeVideoInfo.setPath(localVideoItem.targetFolder + File.separator + localVideoItem.targetName);
        runtimeVideoInfo.setDefinition(localVideoItem.definition);
        runtimeVideoInfo.setDuration((int) localVideoItem.videoDuration);
        runtimeVideoInfo.setSubtitleItemList(localVideoItem.subtitleItems);
    }
}
