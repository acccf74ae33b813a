/*
 * Stores message_send signals in two lists: every message, and only those whose from.type is 1 or
 * 2. Both slice and sliceWithCount pick one list or the other from filterEnabled when they are
 * called, so changing the flag switches lists without reloading. clear empties both lists.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MessageSignalSelector extends BaseSignalSelector {
    private List<PlaybackSignal> messageSignals = new ArrayList<>();
    /**
     * Subset of messageSignals holding the same objects; both lists keep arrival order.
     */
    private List<PlaybackSignal> filteredMessageSignals = new ArrayList<>();
    private boolean filterEnabled = false;

    @Override
    public void clear() {
        messageSignals.clear();
        filteredMessageSignals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject raw) {
        if ("message_send".equals(messageType)) {
            PlaybackSignal mSignal = new PlaybackSignal(raw, offsetTimestamp, messageType);
            messageSignals.add(mSignal);
            // -1 is the fallback when from or from.type is missing or not a number, so such
            // messages go only into the unfiltered list.
            int fromType = -1;
            try {
                fromType = raw.getAsJsonObject("from").get("type").getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 仅处理老师的消息
            if (fromType == 1 || fromType == 2)
                filteredMessageSignals.add(mSignal);

            // message_send is claimed even when the sender type could not be read.
            return true;
        }
        return false;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    @Override
    public List<? extends PlaybackSignal> slice(int timestamp, int end) {
        List<PlaybackSignal> datasource = filterEnabled ? filteredMessageSignals : messageSignals;
        int startIndex = SignalListUtils.lowerBound(datasource, timestamp, false);
        int endIndex = SignalListUtils.lowerBound(datasource, end, false);
        return SignalListUtils.sliceRange(datasource, startIndex, endIndex);
    }

    @Override
    public List<? extends PlaybackSignal> sliceWithCount(int timestamp, int count) {
        List<PlaybackSignal> datasource = filterEnabled ? filteredMessageSignals : messageSignals;
        // Takes up to count signals ending at the lowerBound index for timestamp. Example: index
        // 30 with count 50 passes the range 0 to 30, while index 120 passes 70 to 120.
        int index = SignalListUtils.lowerBound(datasource, timestamp, false);
        if (index < count) {
            return SignalListUtils.sliceRange(datasource, 0, index);
        } else {
            return SignalListUtils.sliceRange(datasource, index - count, index);
        }
    }
}
