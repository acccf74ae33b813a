/*
 * Holds a list of WebVTT cues and answers time queries for a subtitle renderer: which cues show at
 * a given time, and the sorted start and end times at which that set can change. The cue list is
 * kept as given, and the times are indexed once in the constructor.
 */
package com.baijiayun.videoplayer;

import android.text.SpannableStringBuilder;

import com.baijiayun.videoplayer.subtitle.Assertions;
import com.baijiayun.videoplayer.subtitle.Cue;
import com.baijiayun.videoplayer.subtitle.Subtitle;
import com.baijiayun.videoplayer.subtitle.Util;
import com.baijiayun.videoplayer.subtitle.webvtt.WebvttCue;
import com.baijiayun.videoplayer.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class WebvttSubtitle implements Subtitle {

    private final List<WebvttCue> cues;
    private final int cueCount;
    /**
     * For cue i in list order, its start is at 2*i and its end at 2*i+1.
     */
    private final long[] cueTimes;
    /**
     * Every start and end time, sorted with duplicates kept. For example, cues [0,2000) and
     * [1000,3000) give [0, 1000, 2000, 3000].
     */
    private final long[] eventTimes;

    public WebvttSubtitle(List<WebvttCue> cues) {
        this.cues = cues;
        cueCount = cues.size();
        cueTimes = new long[cueCount * 2];
        for (int cueIndex = 0; cueIndex < cueCount; cueIndex++) {
            WebvttCue cue = cues.get(cueIndex);
            int arrayIndex = cueIndex * 2;
            cueTimes[arrayIndex] = cue.startTime;
            cueTimes[arrayIndex + 1] = cue.endTime;
        }
        eventTimes = Arrays.copyOf(cueTimes, cueTimes.length);
        Arrays.sort(eventTimes);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        List<Cue> displayedCues = new ArrayList<>();
        WebvttCue firstNormalCue = null;
        SpannableStringBuilder normalCueTextBuilder = null;
        for (int i = 0; i < cueCount; i++) {
            if (cueTimes[2 * i] <= timeUs && timeUs < cueTimes[2 * i + 1]) {
                WebvttCue cue = cues.get(i);
                if (cue.isNormalCue()) {
                    if (firstNormalCue == null) {
                        firstNormalCue = cue;
                    } else if (normalCueTextBuilder == null) {
                        normalCueTextBuilder = new SpannableStringBuilder();
                        Assertions.checkNotNull(firstNormalCue.text);
                        normalCueTextBuilder.append(firstNormalCue.text)
                                .append("\n");
                        Assertions.checkNotNull(cue.text);
                        normalCueTextBuilder.append(cue.text);
                    } else {
                        Assertions.checkNotNull(cue.text);
                        normalCueTextBuilder.append("\n").append(cue.text);
                    }
                } else {
                    displayedCues.add(cue);
                }
            }
        }
        if (normalCueTextBuilder != null) {
            displayedCues.add(new WebvttCue.Builder().setText(normalCueTextBuilder).build());
        } else if (firstNormalCue != null) {
            displayedCues.add(firstNormalCue);
        }
        return displayedCues;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < eventTimes.length);
        return eventTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return eventTimes.length;
    }

    @Override
    public long getLastCueEndTime() {
        if (Utils.isEmptyList(cues)) {
            return Long.MIN_VALUE;
        }
        return cues.get(cues.size() - 1).endTime;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util.binarySearchCeil(eventTimes, timeUs, false, false);
        // An index past the end means no event lies after timeUs, so it is reported as -1.
        return index < eventTimes.length ? index : -1;
    }
}
