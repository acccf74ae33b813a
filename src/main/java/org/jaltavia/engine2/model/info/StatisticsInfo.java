/*
 * Statistics snapshot: transport figures at the top, then two lists holding one entry per local
 * stream and one per remote stream. The nested classes carry each stream's video size, frame rate
 * and bitrates.
 */
package org.jaltavia.engine2.model.info;

import java.util.ArrayList;

/**
 * A statistics snapshot: transport figures, then one entry per local and per remote stream.
 * Loss rates are percentages and bitrates kbps.
 */
public class StatisticsInfo {
    public int appCpu;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    /**
     * Both lists start empty, so a snapshot with no streams has empty lists rather than null.
     */
    public ArrayList<LocalStatistics> localArray = new ArrayList<>();
    public ArrayList<RemoteStatistics> remoteArray = new ArrayList<>();

    public static class LocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;
    }

    public static class RemoteStatistics {
        /**
         * Identifies the remote user this entry is for.
         */
        public String userId;
        /**
         * The loss measured for this remote stream, as a percentage like the other loss rates.
         */
        public int finalLoss;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int jitterBufferDelay;
        public int streamType;
    }
}
