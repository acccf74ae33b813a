/*
 * Checks the local publish for stalls: each send sample is judged bad or good and fed to the base
 * class's bad-sample run. When a full window of bad samples is reached, every registered listener
 * is told of an upload stall.
 */
package com.baijiayun.bjyrtcengine.Tools;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;

/**
 * Stall check of the local publish: video by sent frame rate and loss, audio by loss.
 */
public class StreamQualityLocalCalculator extends StreamQualityCalculatorBase {

    @Override
    public void addLocalStats(BJYRtcEventObserver.LocalStreamStats stats, BJYRtcCommon.BJYEngineType type, boolean unused) {
        // While checking is off or nothing is attached, the sample is dropped and the bad run is
        // neither advanced nor reset.
        if (!checking || (!videoAttached && !audioAttached)) {
            return;
        }
        // With video attached, audio loss is ignored. For example, with 10 fps and a window of 3,
        // samples at 8, 7 and 9 fps fire once.
        boolean bad = videoAttached
                ? stats.fpsSent < fpsThreshold || stats.videoPacketsLostRateSent > videoLossThreshold
                : stats.audioPacketsLostRateSent > audioLossThreshold;
        if (countSample(bad)) {
            for (StreamQualityEvent event : events) {
                event.onUploadFreeze();
            }
        }
    }
}
