/*
 * Records user enter and leave events and user-count changes from the playback stream and serves
 * them by time. Once a count over 200 is seen, enter and leave events later than that point are
 * ignored. slice returns the enter and leave events in a window, preceded by the count message
 * found at the window's end.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserSignalSelector extends BaseSignalSelector {
    /**
     * Offset of the latest user_count_change above 200; user_in and user_out messages later than
     * it are dropped.
     */
    private int userLimitTimestamp = Integer.MAX_VALUE;
    private List<UserMessage> userEvents = new ArrayList<>();
    private List<PlaybackSignal> userCountEvents = new ArrayList<>();

    @Override
    public void clear() {
        userEvents.clear();
        userCountEvents.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject object) {
        UserMessage userMessage;
        if (messageType == null) {
            return false;
        }
        switch (messageType) {
            case "user_in":
                if (offsetTimestamp > userLimitTimestamp) {
                    return false;
                }
                userMessage = new UserMessage(object, offsetTimestamp, messageType);
                if (!object.has("user")) return false;
                JsonObject userObject = object.get("user").getAsJsonObject();
                userMessage.setUserId(userObject.get("id").getAsLong());
                userEvents.add(userMessage);
                SignalLogger.log("USERINFO：" + userObject.get("name") + "进入了房间");
                return true;
            case "user_out":
                if (offsetTimestamp > userLimitTimestamp) {
                    return false;
                }
                userMessage = new UserMessage(object, offsetTimestamp, messageType);
                if (!object.has("user_id")) return false;
                long userId = object.get("user_id").getAsLong();
                userMessage.setUserId(userId);
                userEvents.add(userMessage);
                SignalLogger.log("USERINFO：id为" + userId + "的用户离开了房间");
                return true;
            case "user_count_change":
                if (offsetTimestamp == -1) {
                    return false;
                }
                PlaybackSignal playbackSignal = new PlaybackSignal(object, offsetTimestamp, messageType);
                userCountEvents.add(playbackSignal);
                // Each count over 200 moves the cutoff to its own offset.
                if (object.get("user_count").getAsInt() > 200) {
                    userLimitTimestamp = offsetTimestamp;
                }
                return true;
            default:
                return false;
        }
    }

    public List<? extends PlaybackSignal> getUserEvents(int currentTimestamp) {
        List<PlaybackSignal> newobj = new LinkedList<>();
        // Starts at the first event at or after -1 and stops before currentTimestamp, so only
        // events strictly earlier than it are returned, in a new list.
        int fromIndex = SignalListUtils.lowerBound(userEvents, -1, false);
        int toIndex = SignalListUtils.lowerBound(userEvents, currentTimestamp, false);
        newobj.addAll(SignalListUtils.sliceRange(userEvents, fromIndex, toIndex));
        return newobj;
    }

    @Override
    public List<? extends PlaybackSignal> slice(int startTimestamp, int endTimestamp) {
        int fromIndex = SignalListUtils.lowerBound(userEvents, startTimestamp, false);
        int toIndex = SignalListUtils.lowerBound(userEvents, endTimestamp, false);
        List<? extends PlaybackSignal> newobj = SignalListUtils.sliceRange(userEvents, fromIndex, toIndex);

        List<PlaybackSignal> userCountList = new LinkedList<>();
        // Picks the count message at or just before endTimestamp; before the first count it falls
        // back to index 0, and for an empty list the size check adds nothing. Example: counts at
        // 10, 20, 30 and end 25 select the one at 20.
        int totalUser = SignalListUtils.findLastIndexAtTime(userCountEvents, endTimestamp);
        if (userCountEvents.size() > totalUser) {
            userCountList.add(userCountEvents.get(totalUser));
        }
        // The count message, if any, comes first, followed by the [start, end) user events.
        userCountList.addAll(newobj);
        return userCountList;
    }
}
