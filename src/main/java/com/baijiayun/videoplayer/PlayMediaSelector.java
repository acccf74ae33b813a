/*
 * Narrows the broadcast selector to the play_media key. It adds a playing:false entry at the front
 * once loading ends, and slice reports only the newest state inside a time window.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.util.PBJsonUtils;

import java.util.List;

public class PlayMediaSelector extends BroadcastSignalSelector {
    @Override
    public void onSelectionEnd() {
        // Inserted at index 0 with offset -1 so the list starts in a stopped state; nothing is
        // added when no play_media broadcast was read.
        int startIndex = 0;
        if (signals.size() > 0) { // 添加一个停止播放的信令
            signals.add(startIndex, new PlaybackSignal(PBJsonUtils.toJsonObject("{\n" +
                    "agent_id: 0,\n" +
                    "agent_policy: 3,\n" +
                    "class_id: \"0\",\n" +
                    "key: \"play_media\",\n" +
                    "message_type: \"broadcast_receive\",\n" +
                    "offset_timestamp: -1,\n" +
                    "timestamp: 0,\n" +
                    "user_id: \"0\",\n" +
                    "value: {\n" +
                    "playing: false\n" +
                    "}\n" +
                    "}"), -1, "broadcast_receive"));
        }
    }

    @Override
    public List<? extends PlaybackSignal> slice(int start, int end) {
        int startIndex = SignalListUtils.lowerBound(signals, start, false);
        int endIndex = SignalListUtils.lowerBound(signals, end, false);
        List<PlaybackSignal> item = SignalListUtils.sliceRange(signals, startIndex, endIndex);
        // 根据end时间戳返回最后一个状态
        if (item.size() > 0) {
            return item.subList(item.size() - 1, item.size());
        } else {
            return item;
        }
    }

    @Override
    String getKey() {
        return "play_media";
    }
}
