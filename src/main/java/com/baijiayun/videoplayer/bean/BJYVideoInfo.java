package com.baijiayun.videoplayer.bean;

import androidx.annotation.Nullable;

import com.baijiayun.constant.VideoDefinition;

import java.util.List;

/**
 * What a player tells about the video it holds.
 */
public interface BJYVideoInfo {
    long getVideoId();

    String getVideoTitle();

    int getDuration();

    VideoDefinition getDefinition();

    /**
     * The list may be null, so callers must check it before iterating.
     */
    @Nullable
    List<VideoDefinition> getSupportedDefinitionList();

    List<SubtitleItem> getSubtitleItemList();
}
