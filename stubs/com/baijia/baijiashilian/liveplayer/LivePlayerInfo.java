/*
 * Stand-in for the maker's live player engine (com.baijia.baijiashilian.liveplayer, not served):
 * the statistics of one stream the engine plays or publishes. The stand-in engine measures
 * nothing, so a new info holds zeros.
 */
package com.baijia.baijiashilian.liveplayer;

public class LivePlayerInfo {
    private int captureFps;
    private double videoLossRate;
    private double audioLossRate;

    public int getCaptureFps() {
        return captureFps;
    }

    public double getVideoLossRate() {
        return videoLossRate;
    }

    public double getAudioLossRate() {
        return audioLossRate;
    }
}
