package com.baijiayun.videoplayer;

/**
 * Signal type used as the parse target for media publish JSON.
 * Passes null JsonObject to PlaybackSignal super constructor.
 */
public class PlaceholderSignal extends PlaybackSignal {
    /**
     * Zero offset and null raw are placeholders until parsing fills fields and setObject attaches the
     * JSON.
     */
    protected PlaceholderSignal() { super(null, 0, null); }
}
