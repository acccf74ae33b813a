package com.baijiayun.videoplayer.subtitle;

/**
 * A piece of subtitle text shown on the video.
 */
public class Cue {
    /**
     * SubtitleEngine compares cues by this text. It is empty for a WebVTT cue without text lines.
     */
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
