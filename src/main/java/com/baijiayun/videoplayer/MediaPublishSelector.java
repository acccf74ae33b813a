/*
 * Keeps media_publish, media_republish and media_publish_ext messages that carry audio_on or
 * video_on, parsed into PlaceholderSignal objects, and returns a time window of them through
 * slice.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.util.PBJsonUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Media signal selector.
 * Handles media_publish/media_republish/media_publish_ext.
 */
public class MediaPublishSelector extends BaseSignalSelector {
    /**
     * Each element's timestamp comes from parsing raw; doSelector does not use its offsetTimestamp
     * argument.
     */
    private List<PlaybackSignal> mediaSignals = new ArrayList<>();

    @Override
    public void clear() {
        mediaSignals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject raw) {
        if ("media_publish".equals(messageType)
                || "media_republish".equals(messageType)
                || "media_publish_ext".equals(messageType)) {
            // Messages with neither audio_on nor video_on are declined and left for later
            // selectors.
            if (!(raw.has("audio_on") || raw.has("video_on"))) {
                return false;
            }
            // Fields come from Gson parsing; setObject then attaches the original JSON object.
            PlaceholderSignal signal = PBJsonUtils.parseJsonObject(raw, PlaceholderSignal.class);
            signal.setObject(raw);
            mediaSignals.add(signal);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends PlaybackSignal> slice(int start, int end) {
        int startIndex = SignalListUtils.lowerBound(mediaSignals, start, false);
        int endIndex = SignalListUtils.lowerBound(mediaSignals, end, false);
        return SignalListUtils.sliceRange(mediaSignals, startIndex, endIndex);
    }
}
