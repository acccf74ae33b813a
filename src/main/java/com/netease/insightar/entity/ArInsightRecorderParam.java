/*
 * Collects recording settings in a Builder and copies them into final fields when build runs, so a
 * built param never changes. Any Builder field left unset stays null for the path or 0 for a rate.
 */
package com.netease.insightar.entity;

/** Where and how a screen recording is written; zero rates leave the recorder's defaults. */
public class ArInsightRecorderParam {
    private final String videoSavedPath;
    private final int videoBitRate;
    private final int audioBitRate;
    private final int audioSampleRate;

    /**
     * Copies each Builder field, so changing the Builder after build affects only later builds.
     */
    private ArInsightRecorderParam(Builder builder) {
        videoSavedPath = builder.videoSavedPath;
        videoBitRate = builder.videoBitRate;
        audioBitRate = builder.audioBitRate;
        audioSampleRate = builder.audioSampleRate;
    }

    public String getVideoSavedPath() {
        return videoSavedPath;
    }

    public int getVideoBitRate() {
        return videoBitRate;
    }

    public int getAudioBitRate() {
        return audioBitRate;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public static class Builder {
        private String videoSavedPath;
        private int videoBitRate;
        private int audioBitRate;
        private int audioSampleRate;

        /**
         * Each setter returns the Builder itself so calls chain, as in new
         * Builder().setVideoSavedPath(p).setVideoBitRate(r).build().
         */
        public Builder setVideoSavedPath(String videoSavedPath) {
            this.videoSavedPath = videoSavedPath;
            return this;
        }

        public Builder setVideoBitRate(int videoBitRate) {
            this.videoBitRate = videoBitRate;
            return this;
        }

        public ArInsightRecorderParam build() {
            return new ArInsightRecorderParam(this);
        }
    }
}
