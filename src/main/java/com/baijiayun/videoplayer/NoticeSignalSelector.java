/*
 * Stores notice_change messages in arrival order. getLatestNotice returns the last one received,
 * and slice returns the single notice that floorIndex picks for the end timestamp.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NoticeSignalSelector extends BaseSignalSelector {
    private List<PlaybackSignal> noticeSignals = new ArrayList<>();

    public List<? extends PlaybackSignal> getLatestNotice() {
        // An empty store gives an empty list; otherwise a one-element subList view of the last
        // notice.
        if (noticeSignals.size() <= 0) {
            return Collections.emptyList();
        } else {
            return noticeSignals.subList(noticeSignals.size() - 1, noticeSignals.size());
        }
    }

    @Override
    public void clear() {
        noticeSignals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject raw) {
        if ("notice_change".equals(messageType)) {
            PlaybackSignal noticeChangeSignal = new PlaybackSignal(raw, offsetTimestamp, messageType);
            noticeSignals.add(noticeChangeSignal);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends PlaybackSignal> slice(int mediaPosition, int maxTimestamp) {
        int pageCountIndex = SignalListUtils.floorIndex(noticeSignals, maxTimestamp);
        // Both bounds are checked, so an index below 0 or at or past the end gives an empty list
        // instead of an exception; mediaPosition is not used.
        if (noticeSignals.size() > pageCountIndex && pageCountIndex >= 0) {
            List<PlaybackSignal> offsetItems = new LinkedList<>();
            offsetItems.add(noticeSignals.get(pageCountIndex));
            return offsetItems;
        } else {
            return Collections.emptyList();
        }
    }
}
