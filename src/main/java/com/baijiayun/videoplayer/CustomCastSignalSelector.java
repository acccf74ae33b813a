/*
 * Stores every customcast_cache_res and customcast_receive message as a PlaybackSignal in arrival
 * order and returns a time window of them through slice; clear empties the list when the file
 * closes.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CustomCastSignalSelector extends BaseSignalSelector {
    List<PlaybackSignal> signals = new ArrayList<>();

    @Override
    public void clear() {
        signals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject raw) {
        // No field of raw is checked, so both message types are claimed whatever they contain.
        if ("customcast_cache_res".equals(messageType) || "customcast_receive".equals(messageType)) {
            PlaybackSignal actionChangeSignal = new PlaybackSignal(raw, offsetTimestamp, messageType);
            signals.add(actionChangeSignal);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends PlaybackSignal> slice(int start, int end) {
        int startIndex = SignalListUtils.lowerBound(signals, start, false);
        int endIndex = SignalListUtils.lowerBound(signals, end, false);
        return  SignalListUtils.sliceRange(signals, startIndex, endIndex);
    }
}
