package com.baijiayun.videoplayer.subtitle;

import java.util.List;

/**
 * A parsed subtitle track: the cues shown at a time and the times at which what is shown changes.
 */
public interface Subtitle {
    List<Cue> getCues(long timeUs);

    long getEventTime(int index);

    /**
     * Event indexes run from 0 to getEventTimeCount() - 1.
     */
    int getEventTimeCount();

    long getLastCueEndTime();

    int getNextEventTimeIndex(long timeUs);
}
