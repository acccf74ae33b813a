package com.baijiayun.playback.signalanalysisengine.signal;

import com.baijiayun.videoplayer.PlaybackSignal;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Keeps the signals of some message types of a recording and answers what happened in a time
 * window.
 */
public interface SignalSelector {
    /** Takes the entry when it is of this selector's kind; true stops the dispatch. */
    boolean doSelector(String messageType, int offsetTimestamp, JsonObject object);

    /**
     * Both bounds are recording offsets, on the same scale as the offsetTimestamp that doSelector
     * takes.
     */
    List<? extends PlaybackSignal> slice(int startTimestamp, int endTimestamp);

    List<? extends PlaybackSignal> sliceWithCount(int timestamp, int count);

    void onSelectionEnd();

    void clear();
}
