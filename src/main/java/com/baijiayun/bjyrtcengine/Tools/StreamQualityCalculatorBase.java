package com.baijiayun.bjyrtcengine.Tools;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches stream statistics for stalls: a stream stalls when its frame rate stays under the fps
 * threshold, or its loss rate over the loss threshold, for a whole window of samples.
 */
public abstract class StreamQualityCalculatorBase {

    public interface StreamQualityEvent {
        void onRemoteFrameFreeze(String uid);

        void onRemoteReportFreeze(String uid);

        void onUploadFreeze();

        void onDownLoadFreeze();
    }

    protected final List<StreamQualityEvent> events = new ArrayList<>();
    protected int fpsThreshold;
    protected int videoLossThreshold;
    protected int audioLossThreshold;
    /**
     * Bad samples needed in a row; 0 or less never fires.
     */
    protected int window;
    /**
     * Off until toggleCheck(true); setConfigurations and startCheck leave it unchanged.
     */
    protected boolean checking;
    protected boolean videoAttached;
    protected boolean audioAttached;
    /** Bad samples in a row. */
    protected int badSamples;

    public void addStreamQualityEvent(StreamQualityEvent event) {
        events.add(event);
    }

    public void setConfigurations(int fps, int videoLossRate, int audioLossRate, int win) {
        fpsThreshold = fps;
        videoLossThreshold = videoLossRate;
        audioLossThreshold = audioLossRate;
        window = win;
    }

    public void toggleCheck(boolean enable) {
        checking = enable;
    }

    /**
     * Also clears the bad run, so a new publish starts counting from zero.
     */
    public void startCheck(boolean video, boolean audio) {
        videoAttached = video;
        audioAttached = audio;
        badSamples = 0;
    }

    public void reset() {
        badSamples = 0;
    }

    /**
     * Does nothing here; a subclass overrides the side it watches.
     */
    public void addLocalStats(BJYRtcEventObserver.LocalStreamStats stats, BJYRtcCommon.BJYEngineType type, boolean unused) {
    }

    public void addRemoteStats(BJYRtcEventObserver.RemoteStreamStats stats, boolean subAudio, boolean subVideo,
                               BJYRtcCommon.BJYEngineType type, boolean unused1, boolean unused2) {
    }

    /**
     * Counts one sample; true once a whole window of bad samples is reached, which starts the
     * count again.
     */
    protected boolean countSample(boolean bad) {
        // A good sample breaks the run. With a window of 3, the third bad sample in a row fires;
        // three more are then needed to fire again.
        badSamples = bad ? badSamples + 1 : 0;
        if (window > 0 && badSamples >= window) {
            badSamples = 0;
            return true;
        }
        return false;
    }
}
