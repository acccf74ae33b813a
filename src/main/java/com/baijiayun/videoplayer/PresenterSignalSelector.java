/*
 * Stores every presenter_change message as a PresenterSignal in arrival order, copying
 * presenter_id when present. slice returns those between two timestamps, and clear empties the
 * list.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PresenterSignalSelector extends BaseSignalSelector {
    private List<PresenterSignal> presenterSignals = new ArrayList<>();

    @Override
    public void clear() {
        presenterSignals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject raw) {
        if ("presenter_change".equals(messageType)) {
            PresenterSignal presenterChangeSignal = new PresenterSignal(raw, offsetTimestamp, messageType);
            // presenter_id is optional; the signal is kept either way.
            if (raw.has("presenter_id")) {
                presenterChangeSignal.setPresenterId(raw.get("presenter_id").getAsString());
            }
            presenterSignals.add(presenterChangeSignal);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends PlaybackSignal> slice(int start, int end) {
        int startIndex = SignalListUtils.lowerBound(presenterSignals, start, false);
        int endIndex = SignalListUtils.lowerBound(presenterSignals, end, false);
        return SignalListUtils.sliceRange(presenterSignals, startIndex, endIndex);
    }
}
