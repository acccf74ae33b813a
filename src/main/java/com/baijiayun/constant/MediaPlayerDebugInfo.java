package com.baijiayun.constant;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

/**
 * Debug view of the engine behind a player; the engine is null for engines that expose none.
 */
public class MediaPlayerDebugInfo {
    /**
     * May be null, so check it before reading engine state.
     */
    public final IjkMediaPlayer mediaPlayer;

    public MediaPlayerDebugInfo(IjkMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }
}
