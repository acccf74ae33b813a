/*
 * Collects broadcast messages whose "key" field equals the subclass's getKey() and keeps them in
 * the order they arrive. slice returns those between two timestamps. Subclasses such as
 * PlayMediaSelector supply the key and can read or change the shared signals list, which clear
 * empties when the file closes.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public abstract class BroadcastSignalSelector extends BaseSignalSelector {
    /**
     * Package-private so subclasses can insert into it; doSelector only appends, so it holds
     * entries in the order they were dispatched.
     */
    List<PlaybackSignal> signals = new ArrayList<>();

    @Override
    public void clear() {
        signals.clear();
    }
    
    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject raw) {
        if ("broadcast_cache_res".equals(messageType) || "broadcast_receive".equals(messageType)) {
            String key = null;
            try {
                // If either caught exception is thrown, key stays null and the message is declined
                // so a later selector can take it.
                key = raw.get("key").getAsString();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (key == null) {
                return false;
            } else {
                // Returning true only for a matching key lets the dispatcher stop here; broadcasts
                // with other keys return false and go on to later selectors.
                if (key.equals(getKey())) {
                    PlaybackSignal actionChangeSignal = new PlaybackSignal(raw, offsetTimestamp, messageType);
                    signals.add(actionChangeSignal);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<? extends PlaybackSignal> slice(int start, int end) {
        int startIndex = SignalListUtils.lowerBound(signals, start, false);
        int endIndex = SignalListUtils.lowerBound(signals, end, false);
        return SignalListUtils.sliceRange(signals, startIndex, endIndex);
    }

    /**
     * Broadcast key this selector keeps, compared exactly with the message's "key" string.
     */
    abstract String getKey();
}
