package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcsdk.Common.Enums;

/**
 * What the RTC engine reports to the live room. Session types are the integers of
 * Enums.BJYSessionType; uids are the room's user ids.
 */
public interface BJYRtcEventObserver {

    /**
     * Every callback has an empty default, so an observer overrides only the events it needs.
     */
    default void onJoinRoomResult(int result) {
    }

    default void onPublishResult(int sessionType, String uid) {
    }

    default void onUnpublishResult(int sessionType, String uid) {
    }

    default void onSubscribeResult(int sessionType, String uid, String error) {
    }

    default void onUnsubscribeResult(int sessionType, String uid) {
    }

    /**
     * Both of these callbacks take the uid first and the session type second, the reverse of the
     * result callbacks.
     */
    default void onRemoteVideoAvailable(String uid, int sessionType) {
    }

    default void onFirstFrameAvailable(String uid, int sessionType) {
    }

    default void onLocalStreamStats(LocalStreamStats stats) {
    }

    default void onRemoteStreamStats(String uid, RemoteStreamStats stats) {
    }

    /** A remote stream stalls (frames stop arriving). */
    default void onRtcLag(String uid) {
    }

    /** A remote stream stalls by its reported loss and frame rate. */
    default void onRtcLagV1(String uid) {
    }

    /** isUpload: true for a stall of the local publish, false for the download side. */
    default void onPublishFreeze(BJYRtcCommon.BJYEngineType engineType, String source, boolean isUpload) {
    }

    /** Send statistics of the local stream; bitrates in kbps, loss rates in percent. */
    class LocalStreamStats {
        public int audioBitrateSent;
        public int videoBitrateSent;
        public int fpsSent;
        public int width;
        public int height;
        /**
         * Compared with thresholds that are whole percent, so 2.5 against a threshold of 2 counts
         * as over.
         */
        public Enums.BJYSessionType sessionType;
        public double videoPacketsLostRateSent;
        public double audioPacketsLostRateSent;
        public double uploadLossRate;
        public double downloadLossRate;
    }

    /** Receive statistics of one remote stream; bitrates in kbps, loss rates in percent. */
    class RemoteStreamStats {
        public String uid;
        public int fps;
        public int width;
        public int height;
        public int receivedVideoBitrate;
        public int receivedAudioBitrate;
        public double receivedVideoLostRate;
        /**
         * Named sessType here but sessionType in LocalStreamStats.
         */
        public Enums.BJYSessionType sessType;
    }
}
