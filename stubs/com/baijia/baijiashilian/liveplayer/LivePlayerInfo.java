/*
 * Stand-in for the maker's native live player: the statistics of one of its streams.
 */
package com.baijia.baijiashilian.liveplayer;

public class LivePlayerInfo {

    private int captureFps;
    private int videoLossRate;
    private int audioLossRate;

    public int getCaptureFps() {
        return captureFps;
    }

    public int getVideoLossRate() {
        return videoLossRate;
    }

    public int getAudioLossRate() {
        return audioLossRate;
    }
}
