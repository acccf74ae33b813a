/*
 * Describes the audio and video settings of one stream. Callers fill a Builder obtained from
 * Builder.create. Its build method sorts the requested resolutions by pixel area, derives the
 * video bandwidth and stream count, applies defaults, logs the settings and passes everything to
 * the private constructor. Native code can also construct the config directly and reads it through
 * the annotated getters, while the nested enums turn native integer indices into constants. After
 * construction the config stays mutable through its setters, and the two codec setters normalize
 * names.
 */
package org.dalsano.webrtc.sdk.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.dalsano.webrtc.Logging;
import org.dalsano.webrtc.CalledFromNative;

public class VloudStreamConfig {

    private static final String TAG = "VloudStreamConfig";

    public static final String AUDIO_NETWORK_ADAPTOR = "audio_network_adaptor";
    public static final String EXPERIMENTAL_AGC = "experimental_agc";
    public static final String EXPERIMENTAL_NS = "experimental_ns";
    public static final String DELAY_AGNOSTIC_AEC = "delay_agnostic_aec";
    public static final String EXTENDED_FILTER_AEC = "extended_filter_aec";
    public static final String RESIDUAL_ECHO_DETECTOR = "residual_echo_detector";
    public static final String STEREO_SWAPPING = "stereo_swapping";
    public static final String AUTO_GAIN_CONTROL = "auto_gain_control";
    public static final String NOISE_SUPPRESSION = "noise_suppression";
    public static final String ECHO_CANCELLATION = "echo_cancellation";
    public static final String HIGHPASS_FILTER = "highpass_filter";
    public static final String TYPING_DETECTION = "typing_detection";

    /**
     * Fixed at construction with no setter. The Builder leaves it null unless setStreamId is
     * called.
     */
    private final String streamId;
    private String audioCodec = "";
    private String videoCodec = "";
    private int fps;
    private int audioBandwidth;
    private int videoBandwidth;
    private boolean hasVideo;
    private boolean hasAudio;
    private boolean videoEnable;
    private boolean audioEnable;
    /**
     * Sorted by pixel area only at build time. addResolution appends later entries at the end
     * without sorting them again.
     */
    private ArrayList<VideoInfo> resolutions;
    private VideoStreamType videoStreamType;
    /**
     * Final and taken from the array length at construction. addResolution on a built config grows
     * resolutions without changing this count.
     */
    private final int videoStreamCount;
    private boolean audioProcessing;
    private boolean audioNack;
    private DegradationPreference degradationPreference;

    private boolean audioRedundancy;
    private VideoLevel videoLevel;
    /**
     * Values are strings. The Builder stores each Boolean option as "true" or "false" through
     * toString.
     */
    private Map<String, String> extraOptions;
    private String sessionTag = "";

    /**
     * Private, and returns the stored map itself, typed as a raw Map, without copying it.
     */
    @CalledFromNative
    private Map getExtraOptions() {
        return extraOptions;
    }
    public void setAudioEnable(boolean audioEnable) {
        this.audioEnable = audioEnable;
    }

    /**
     * Matches without regard to case and stores a canonical name. For example, "opus" becomes
     * "OPUS", "aac" becomes "MPEG4-GENERIC", and an unrecognized name such as "g722" also becomes
     * "MPEG4-GENERIC". A null argument throws NullPointerException at toUpperCase.
     * Builder.setAudioCodec stores its value without this mapping.
     */
    public void setAudioCodec(String audioCodec) {
        switch (audioCodec.toUpperCase()) {
            case "OPUS":
                this.audioCodec = "OPUS";
                break;
            case "ISAC":
                this.audioCodec = "ISAC";
                break;
            case "AAC":
            case "MPEG4-GENERIC":
                this.audioCodec = "MPEG4-GENERIC";
                break;
            case "PCMU":
                this.audioCodec = "PCMU";
                break;
            default:
                this.audioCodec = "MPEG4-GENERIC";
                break;
        }
    }

    @CalledFromNative
    public String getAudioCodec() {
        return audioCodec;
    }

    @CalledFromNative
    public boolean getAudioEnable() {
        return audioEnable;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setVideoEnable(boolean videoEnable) {
        this.videoEnable = videoEnable;
    }

    @CalledFromNative
    public DegradationPreference getDegradationPreference() {
        return degradationPreference;
    }

    @CalledFromNative
    public int getFps() {
        return fps;
    }

    @CalledFromNative
    public boolean getHasAudio() {
        return hasAudio;
    }

    @CalledFromNative
    public boolean getHasVideo() {
        return hasVideo;
    }

    @CalledFromNative
    public String getStreamId() {
        return streamId;
    }

    @CalledFromNative
    public int getVideoBandwidth() {
        return videoBandwidth;
    }

    @CalledFromNative
    public String getVideoCodec() {
        return videoCodec;
    }

    @CalledFromNative
    public boolean getVideoEnable() {
        return videoEnable;
    }

    @CalledFromNative
    public ArrayList<VideoInfo> getResolutions() {
        return resolutions;
    }

    @CalledFromNative
    public VideoLevel getVideoLevel() {
        return videoLevel;
    }

    @CalledFromNative
    public int getVideoStreamCount() {
        return videoStreamCount;
    }

    @CalledFromNative
    public VideoStreamType getVideoStreamType() {
        return videoStreamType;
    }

    @CalledFromNative
    private VloudStreamConfig(String streamId, boolean hasVideo, boolean hasAudio,
                              boolean videoEnable, boolean audioEnable, String audioCodec,
                              String videoCodec, int fps, int audioBandwidth, int videoBandwidth,
                              VideoInfo[] videoInfo,
                              int videoStreamCount, VideoStreamType videoStreamType,
                              boolean audioProcessing, boolean audioNack, boolean audioRedundancy,
                              VideoLevel videoLevel, String sessionTag, Map<String, String> extraOptions,
                              DegradationPreference degradationPreference) {
        this.streamId = streamId;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.videoEnable = videoEnable;
        this.audioEnable = audioEnable;
        // Codec strings are stored as given. Only the codec setters of this class put them in
        // canonical form.
        this.audioCodec = audioCodec;
        this.videoCodec = videoCodec;
        this.fps = fps;
        this.audioBandwidth = audioBandwidth;
        this.videoBandwidth = videoBandwidth;
        this.videoStreamCount = videoStreamCount;
        this.videoStreamType = videoStreamType;
        this.audioProcessing = audioProcessing;
        this.audioNack = audioNack;
        this.audioRedundancy = audioRedundancy;
        this.videoLevel = videoLevel;
        this.sessionTag = sessionTag;
        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList to let
        // addResolution append later. A null array throws here.
        this.resolutions = new ArrayList<>(Arrays.asList(videoInfo));
        this.extraOptions = extraOptions;
        this.degradationPreference = degradationPreference;
    }
    public void setAudioBandwidth(int audioBandwidth) {
        this.audioBandwidth = audioBandwidth;
    }

    /**
     * Same pattern as setAudioCodec: "vp9" becomes "VP9", while any other name, for example "AV1",
     * falls back to "H264".
     */
    public void setVideoCodec(String videoCodec) {
        switch (videoCodec.toUpperCase()) {
            case "VP8":
                this.videoCodec = "VP8";
                break;
            case "VP9":
                this.videoCodec = "VP9";
                break;
            case "H264":
                this.videoCodec = "H264";
                break;
            default:
                this.videoCodec = "H264";
                break;
        }
    }

    public void setAudioRedundancy(boolean audioRedundancy) {
        this.audioRedundancy = audioRedundancy;
    }

    @CalledFromNative
    public boolean getAudioNack() {
        return audioNack;
    }

    @CalledFromNative
    public boolean getAudioProcessing() {
        return audioProcessing;
    }

    @CalledFromNative
    public boolean getAudioRedundancy() {
        return audioRedundancy;
    }

    public enum VideoStreamType {
        SUB, BIG;

        /**
         * Index 0 gives SUB and 1 gives BIG. Any other value, negative or too large, also yields
         * BIG rather than throwing.
         */
        @CalledFromNative("VideoStreamType")
        static VideoStreamType fromNativeIndex(int nativeIndex) {
            if (nativeIndex == SUB.ordinal() || nativeIndex == BIG.ordinal()) {
                return values()[nativeIndex];
            }
            return values()[BIG.ordinal()];
        }
    }

    public enum VideoLevel {
        MAIN, MID, LOW,  TINY, NONE;

        /**
         * No range check. Indices 0 to 4 map to MAIN through NONE in declaration order, and any
         * other value throws ArrayIndexOutOfBoundsException.
         */
        @CalledFromNative("VideoLevel")
        static VideoLevel fromNativeIndex(int nativeIndex) {
            return values()[nativeIndex];
        }
    }

    /**
     * One resolution with its bitrate. A bitrate of -1 marks it as unset, which build uses to
     * decide how the video bandwidth is derived.
     */
    public static class VideoInfo implements Comparable<VideoInfo> {
        private int width;
        private int height;
        private int bitrate;

        @CalledFromNative("VideoInfo")
        public VideoInfo(int width, int height, int bitrate) {
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
        }

        @CalledFromNative("VideoInfo")
        public int getBitrate() {
            return bitrate;
        }

        @CalledFromNative("VideoInfo")
        public int getHeight() {
            return height;
        }

        @CalledFromNative("VideoInfo")
        public int getWidth() {
            return width;
        }

        @Override
        public int compareTo(VideoInfo o) {
            // Orders by pixel area, smallest first: 640x360 (230400) against 1280x720 (921600)
            // gives a negative result. Shapes with equal area, such as 1280x720 and 720x1280,
            // compare as 0.
            return this.width * this.height - o.width * o.height;
        }
    }

    /**
     * Appends without sorting and leaves videoStreamCount and videoBandwidth unchanged.
     */
    public void addResolution(VideoInfo videoInfo) {
        resolutions.add(videoInfo);
    }

    public void setVideoStreamType(VideoStreamType videoStreamType) {
        this.videoStreamType = videoStreamType;
    }

    public void setVideoLevel(VideoLevel videoLevel) {
        this.videoLevel = videoLevel;
    }

    @CalledFromNative
    public String getSessionTag() {
        return sessionTag;
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    @CalledFromNative
    public int getAudioBandwidth() {
        return audioBandwidth;
    }

    public void setVideoBandwidth(int videoBandwidth) {
        this.videoBandwidth = videoBandwidth;
    }

    public void setDegradationPreference(DegradationPreference degradationPreference) {
        this.degradationPreference = degradationPreference;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setAudioProcessing(boolean audioProcessing) {
        this.audioProcessing = audioProcessing;
    }

    public void setAudioNack(boolean audioNack) {
        this.audioNack = audioNack;
    }

    /**
     * Collects stream settings. Defaults are audio and video both present and enabled, the BIG
     * stream type and MAINTAIN_FRAMERATE degradation. fps and both bandwidths start at 0.
     */
    public static class Builder {

        private String streamId;

        private String audioCodec = "";
        private String videoCodec = "";
        private int fps;
        private int audioBandwidth;
        private int videoBandwidth;
        private boolean hasVideo = true;
        private boolean hasAudio = true;
        private boolean videoEnable = true;
        private boolean audioEnable = true;
        /**
         * Used only by the deprecated setWidth and setHeight. build turns the pair into one
         * resolution only when both are non-zero.
         */
        private int width = 0;
        private int height = 0;
        /**
         * Appears only in toString output. build does not pass it to the config.
         */
        private String analysis;
        private ArrayList<VideoInfo> resolutions = new ArrayList<>();
        private VideoStreamType videoStreamType = VideoStreamType.BIG;
        private DegradationPreference degradationPreference = DegradationPreference.MAINTAIN_FRAMERATE;

        private boolean audioProcessing = true;
        private boolean audioNack = false;
        private boolean audioRedundancy = false;
        /**
         * Created once per builder and handed to the config as the same instance, not a copy, so
         * options added after build also show up in configs already built.
         */
        private Map<String, String> extraOptions;

            private Builder() {
            extraOptions = new HashMap<>();
        }

        /**
         * The only way to get a Builder, since the constructor is private.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setAudioCodec(String audioCodec) {
            this.audioCodec = audioCodec;
            return this;
        }

        /**
         * This value survives build only when at least one resolution has bitrate -1. Otherwise
         * build replaces it with the sum of the resolution bitrates.
         */
        @Deprecated
        public Builder setVideoBandwidth(int videoBandwidth) {
            this.videoBandwidth = videoBandwidth;
            return this;
        }

        public Builder setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
            return this;
        }

        public Builder setAudioEnable(boolean audioEnable) {
            this.audioEnable = audioEnable;
            return this;
        }

        public Builder setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
            return this;
        }

        public Builder setHasAudio(boolean hasAudio) {
            this.hasAudio = hasAudio;
            return this;
        }

        public Builder setVideoEnable(boolean videoEnable) {
            this.videoEnable = videoEnable;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder setAudioNack(boolean audioNack) {
            this.audioNack = audioNack;
            return this;
        }

        public Builder setAudioProcessing(boolean audioProcessing) {
            this.audioProcessing = audioProcessing;
            return this;
        }

        public Builder setAudioRedundancy(boolean audioRedundancy) {
            this.audioRedundancy = audioRedundancy;
            return this;
        }

        public Builder setStreamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        /**
         * Reports videoStreamCount as resolutions.size(). build calls this after appending the
         * width and height entry and after recomputing videoBandwidth, so the log matches the
         * values passed to the config.
         */
        @Override
        public String toString() {
            String str = "";
            str += "streamId: " + streamId + "; ";
            str += "hasVideo: " + hasVideo + "; ";
            str += "hasAudio: " + hasAudio + "; ";
            str += "videoEnable: " + videoEnable + "; ";
            str += "audioEnable: " + audioEnable + "; ";
            str += "audioCodec: " + audioCodec + "; ";
            str += "videoCodec: " + videoCodec + "; ";
            str += "audioBandWidth: " + audioBandwidth + "; ";
            str += "videoBandWidth: " + videoBandwidth + "; ";
            str += "fps: " + fps + "; ";
            str += "resolutions: ";
            for (VideoInfo info : resolutions) {
                str += "[" + info.getWidth() + "x" + info.getHeight() + "]";
            }
            str += "; ";
            str += "videoStreamCount: " + resolutions.size() + "; ";
            str += "videoStreamType: " + videoStreamType + "; ";
            str += "audioProcessing: " + audioProcessing + "; ";
            str += "audioNack: " + audioNack + "; ";
            str += "analysis: " + analysis + "; ";
            str += "audioRedundancy: " + audioRedundancy + "; ";
            str += "degradationPreference: " + degradationPreference + "; ";

            return str;
        }

        public Builder setAnalysis(String analysis) {
            this.analysis = analysis;
            return this;
        }

        @Deprecated
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Deprecated
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Merges into the existing map, so a repeated key keeps the latest value, and each Boolean
         * becomes "true" or "false". A null map or a null value throws NullPointerException.
         */
        public Builder addExtraOptions(Map<String, Boolean> options) {
            for (Map.Entry<String, Boolean> entry : options.entrySet()) {
                extraOptions.put(entry.getKey(), entry.getValue().toString());
            }
            return this;
        }

        public Builder setAudioBandwidth(int audioBandwidth) {
            this.audioBandwidth = audioBandwidth;
            return this;
        }

        /**
         * 只设置分辨率，不设置码率。
         * @param width : 宽度像素
         * @param height : 高度像素
         */
        @Deprecated
        public Builder addResolutionWithUnsetBitrate(int width, int height) {
            // The -1 bitrate marks the entry as unset, which makes build keep the manually set
            // video bandwidth.
            addResolution(width, height, -1);
            return this;
        }

        public VloudStreamConfig build() {
            // The entry from the deprecated width and height setters goes into the builder's own
            // list, so every call to build appends one more copy.
            if (height != 0 && width != 0) {
                resolutions.add(new VideoInfo(width, height, -1));
            }
            // Ascending by pixel area, so the smallest resolution ends up at index 0 of the array
            // passed to the config.
            Collections.sort(resolutions);

            int length = resolutions.size();
            VideoInfo[] videoInfos = new VideoInfo[length];
            resolutions.toArray(videoInfos);

            // If any entry has an unset bitrate, the summed total is ignored. The -1 still enters
            // the sum but is never used.
            boolean invalidVideoBandwidth = false;
            int totalVideoBandwidth = 0;
            for (VideoInfo info : videoInfos) {
                if (info.getBitrate() == -1) {
                    invalidVideoBandwidth = true;
                }
                totalVideoBandwidth += info.getBitrate();
            }

            // Example: bitrates 300 and 1200 give 1500, which overrides setVideoBandwidth.
            // Bitrates 300 and -1 keep the setVideoBandwidth value, which is 0 if it was never
            // set. With no resolutions the total is 0, and that replaces any value set.
            videoBandwidth = invalidVideoBandwidth ? videoBandwidth : totalVideoBandwidth;

            // Restores the default when setVideoStreamType was given null. degradationPreference
            // has no such fallback and may be passed on as null.
            if (videoStreamType == null) {
                videoStreamType = VideoStreamType.BIG;
            }

            Logging.d(TAG, toString());
            // The video level always starts as NONE and the session tag as empty. Both can be
            // changed later through the config's setters.
            return new VloudStreamConfig(streamId, hasVideo, hasAudio, videoEnable, audioEnable,
                    audioCodec, videoCodec, fps, audioBandwidth, videoBandwidth,
                    videoInfos, videoInfos.length, videoStreamType, audioProcessing, audioNack,
                    audioRedundancy, VideoLevel.NONE, "",
                    extraOptions, degradationPreference);
        }

        /**
         * 添加分辨率和对应的码率。
         * @param width : 宽度像素
         * @param height : 高度像素
         * @param bitrate : 码率
         */
        public Builder addResolution(int width, int height, int bitrate) {
            // The numbers are not validated. Insertion order does not matter because build sorts
            // the list.
            resolutions.add(new VideoInfo(width, height, bitrate));
            return this;
        }

        public Builder setVideoStreamType(VideoStreamType videoStreamType) {
            this.videoStreamType = videoStreamType;
            return this;
        }

        public Builder setDegradationPreference(DegradationPreference pref) {
            this.degradationPreference = pref;
            return this;
        }
    }

    public enum DegradationPreference {
        DISABLED,
        MAINTAIN_FRAMERATE,
        MAINTAIN_RESOLUTION,
        BALANCED;

        //out-of-range indices fall back to balanced
        @CalledFromNative("VloudDegradationPreference")
        static DegradationPreference fromNativeIndex(int nativeIndex) {
            // For example, 2 gives MAINTAIN_RESOLUTION, while -1 or 4 give BALANCED.
            if (nativeIndex >= DISABLED.ordinal() && nativeIndex <= BALANCED.ordinal()) {
                return values()[nativeIndex];
            }
            return values()[BALANCED.ordinal()];
        }
    }
}
