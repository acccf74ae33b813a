/*
 * Mutable BJYVideoInfo that holds video metadata filled in through setters: the selected
 * definition and the supported ones, duration, path, subtitles, title and id. Getters return the
 * stored references directly, so lists passed to the setters are shared, not copied. A field that
 * was never set reads as null or zero.
 */
package com.baijiayun.videoplayer.bean;

import androidx.annotation.Nullable;

import com.baijiayun.constant.VideoDefinition;

import java.util.List;

public class RuntimeVideoInfo implements BJYVideoInfo {

    /**
     * The currently selected definition, kept separate from the list of supported ones in
     * definitions.
     */
    private VideoDefinition definition;
    private List<VideoDefinition> definitions;
    private int duration;
    private String path;
    private List<SubtitleItem> subtitleItemList;
    private String title;
    private long videoId;

    @Override
    public VideoDefinition getDefinition() {
        return this.definition;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public List<SubtitleItem> getSubtitleItemList() {
        return this.subtitleItemList;
    }

    /**
     * Returns null until setDefinitions is called, which the Nullable annotation allows for.
     */
    @Nullable
    @Override
    public List<VideoDefinition> getSupportedDefinitionList() {
        return this.definitions;
    }

    @Override
    public long getVideoId() {
        return this.videoId;
    }

    @Override
    public String getVideoTitle() {
        return this.title;
    }

    public void setDefinition(VideoDefinition definition) {
        this.definition = definition;
    }

    public void setDefinitions(List<VideoDefinition> list) {
        this.definitions = list;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSubtitleItemList(List<SubtitleItem> list) {
        this.subtitleItemList = list;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setVideoTitle(String title) {
        this.title = title;
    }
}
