/*
 * Turns one JSON statistics string into a tree of plain holder objects. The StatsReport
 * constructor reads each optional top-level key and hands its value to a nested class: Statistics,
 * BandWidth, Bitrate, PacketLoss, Resolution, Quality with its two QualityData, and one Transport
 * per array element. Each nested constructor fills its own fields the same way. Every constructor
 * checks has() before reading a key and prints and swallows JSONException, so a missing or
 * mistyped key leaves fields at null or 0 instead of failing. Afterwards the objects stay mutable
 * through public fields and setters, and toString prints the whole tree.
 */
package org.dalsano.webrtc.sdk.bean;

import java.util.Arrays;

import org.dalsano.webrtc.CalledByNative;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态报告对象类。
 */
public class StatsReport {

    /**
     * Each object field stays null when its key is absent or when parsing stopped before reaching
     * it, so callers must null-check before dereferencing.
     */
    public Statistics statistics;
    public BandWidth bandwidth;
    public Bitrate bitrate;
    /**
     * Set from a string value that PacketLoss parses as JSON itself, like bandwidth, bitrate,
     * resolution and quality.
     */
    public PacketLoss packetLoss;
    public Resolution resolution;
    public Quality quality;
    /**
     * A primitive, so a missing key and a reported 0 look the same.
     */
    public int framerate;
    /**
     * Boxed, so an absent key leaves null, which a parsed value never does; the same holds for
     * audioLevel.
     */
    public Double avgAudioLevel;
    public Double audioLevel;
    /**
     * Filled from the singular JSON key "transport", one element per array entry in the same
     * order.
     */
    public Transport[] transports;

    /**
     * Parses jsonStr in one try block, reading keys in the order below. A JSONException from any
     * step here, such as invalid text or a key with the wrong type, jumps to the catch, so earlier
     * fields keep their parsed values and every later field keeps its default. For example, if
     * "framerate" is the string "fast", statistics through quality are set, framerate stays 0, and
     * the audio levels and transports stay null. Failures inside the nested constructors are
     * caught there and do not stop this one.
     */
    @CalledByNative
    public StatsReport(String jsonStr) {
        try{
            // Invalid JSON text throws here, so the report is returned with every field at its
            // default.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.has("statistics")){
                // Read as a nested object, unlike the next five keys, which are fetched as strings
                // and re-parsed by their own classes.
                JSONObject statisticsObj = jsonObject.getJSONObject("statistics");
                statistics = new Statistics(statisticsObj);
            }
            if(jsonObject.has("bandwidth")){
                // BandWidth parses this text itself, so a parse failure there is logged inside
                // BandWidth and this constructor carries on with the next key.
                String bandwidthObj = jsonObject.getString("bandwidth");
                bandwidth = new BandWidth(bandwidthObj);
            }
            if(jsonObject.has("bitrate")){
                String bitrateObj = jsonObject.getString("bitrate");
                bitrate = new Bitrate(bitrateObj);
            }
            if(jsonObject.has("packetLoss")){
                String packetLossObj = jsonObject.getString("packetLoss");
                packetLoss = new PacketLoss(packetLossObj);
            }
            if(jsonObject.has("resolution")){
                String resolutionObj = jsonObject.getString("resolution");
                resolution = new Resolution(resolutionObj);
            }
            if(jsonObject.has("quality")){
                String qualityObj = jsonObject.getString("quality");
                quality = new Quality(qualityObj);
            }
            if(jsonObject.has("framerate")){
                // A non-numeric value throws here and skips the audio levels and transports as
                // well.
                framerate = jsonObject.getInt("framerate");
            }
            if(jsonObject.has("avgAudioLevel")){
                // The primitive from getDouble is boxed into the field, so once this key parses
                // the field is never null.
                avgAudioLevel = jsonObject.getDouble("avgAudioLevel");
            }
            if(jsonObject.has("audioLevel")){
                audioLevel = jsonObject.getDouble("audioLevel");
            }
            // The key is "transport" while the field is transports.
            if(jsonObject.has("transport")){
                JSONArray transportArr = jsonObject.getJSONArray("transport");
                // Sized from the JSON array before any element is parsed; an empty array gives a
                // zero-length array, not null.
                transports = new Transport[transportArr.length()];
                for(int i = 0;i<transportArr.length();i++){
                    // If entry i is not an object, the exception ends the loop and the
                    // constructor, leaving transports[i] and all later entries null. For example,
                    // with three entries and a string at index 1, transports holds one Transport
                    // followed by two nulls.
                    JSONObject transportObj = transportArr.getJSONObject(i);
                    transports[i] = new Transport(transportObj);
                }
            }
        }catch (JSONException e){
            // Only logs the stack trace; the constructor still completes and the caller gets a
            // report with partial data.
            e.printStackTrace();
        }
    }

    /**
     * 设置音视频数据统计情况。
     * @param statistics 音视频数据统计情况。
     */
    public void setStatistics(Statistics statistics) {
        // Stores the given reference as is, null included, replacing whatever parsing produced.
        this.statistics = statistics;
    }

    public Double getAvgAudioLevel() {
        // Returns null when the key was absent or parsing stopped earlier, so unboxing without a
        // check can throw NullPointerException.
        return avgAudioLevel;
    }

    public BandWidth getBandwidth() {
        return bandwidth;
    }

    public Bitrate getBitrate() {
        return bitrate;
    }

    public int getFramerate() {
        // Returns 0 both when the key was absent and when it was reported as 0.
        return framerate;
    }

    public PacketLoss getPacketLoss() {
        return packetLoss;
    }

    public Quality getQuality() {
        return quality;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public Statistics getStatistics() {
        // Returns null if "statistics" was absent or the JSON text was invalid.
        return statistics;
    }

    public Transport[] getTransports() {
        // May return null; the returned array is the stored one, so writes to it change this
        // report.
        return transports;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString and unset ones print as "null";
        // Arrays.toString also yields "null" when transports is unset. Statistics prints last
        // although it is parsed first.
        return "VloudStatsReport{" +
                "bandwidth=" + bandwidth +
                ", bitrate=" + bitrate +
                ", packetLoss=" + packetLoss +
                ", resolution=" + resolution +
                ", quality=" + quality +
                ", framerate=" + framerate +
                ", avgAudioLevel=" + avgAudioLevel +
                ", audioLevel=" + audioLevel +
                ", transport_new=" + Arrays.toString(transports) +
                ", statsStatistics=" + statistics +
                '}';
    }

    public void setBandwidth(BandWidth bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setAvgAudioLevel(Double avgAudioLevel) {
        // Accepts null, which getAvgAudioLevel then returns just as for a missing key.
        this.avgAudioLevel = avgAudioLevel;
    }

    public void setBitrate(Bitrate bitrate) {
        this.bitrate = bitrate;
    }

    public void setPacketLoss(PacketLoss packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }

    public void setFramerate(int framerate) {
        // No range check; any int is stored.
        this.framerate = framerate;
    }

    public Double getAudioLevel() {
        return audioLevel;
    }

    public void setAudioLevel(Double audioLevel) {
        this.audioLevel = audioLevel;
    }

    public void setTransports(Transport[] transports) {
        // Stores the caller's array itself, so later changes to that array show through
        // getTransports.
        this.transports = transports;
    }

    /**
     * One entry of the "transport" array; string fields stay null and rtt stays 0 for any missing
     * key.
     */
    public static class Transport {
        public String ip;
        public String type;
        public String localIp;
        public String localCandidateType;
        public String remoteCandidateType;
        public String networkType;
        /**
         * Declared long but read with getInt, so parsed values fit in int range while setRtt
         * accepts the full long range.
         */
        public long rtt = 0;

        public Transport(JSONObject transportObj){
            // Reads keys in field order in one try; a JSONException on any key leaves that key and
            // every later one at its default. transportObj must be non-null; StatsReport only
            // passes objects returned by getJSONObject.
            try {
                if(transportObj.has("ip")){
                    ip = transportObj.getString("ip");
                }
                if(transportObj.has("type")){
                    type = transportObj.getString("type");
                }
                if(transportObj.has("localIp")){
                    localIp = transportObj.getString("localIp");
                }
                if(transportObj.has("localCandidateType")){
                    localCandidateType = transportObj.getString("localCandidateType");
                }
                if(transportObj.has("remoteCandidateType")){
                    remoteCandidateType = transportObj.getString("remoteCandidateType");
                }
                if(transportObj.has("networkType")){
                    networkType = transportObj.getString("networkType");
                }
                if(transportObj.has("rtt")){
                    rtt = transportObj.getInt("rtt");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getIp() {
            return ip;
        }

        public String getLocalCandidateType() {
            return localCandidateType;
        }

        public String getLocalIp() {
            return localIp;
        }

        public String getNetworkType() {
            return networkType;
        }

        public long getRtt() {
            // 0 means either a reported 0 or no rtt key.
            return rtt;
        }

        public String getRemoteCandidateType() {
            return remoteCandidateType;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            // The printed label and the localIP key differ from the class and field names, so log
            // output does not match source names one to one.
            return "VldStatsNewTransport{" +
                    "ip='" + ip + '\'' +
                    ", type='" + type + '\'' +
                    ", localIP='" + localIp + '\'' +
                    ", localCandidateType='" + localCandidateType + '\'' +
                    ", remoteCandidateType='" + remoteCandidateType + '\'' +
                    ", networkType='" + networkType + '\'' +
                    ", RTT=" + rtt +
                    '}';
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLocalCandidateType(String localCandidateType) {
            this.localCandidateType = localCandidateType;
        }

        public void setLocalIp(String localIp) {
            this.localIp = localIp;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        public void setRemoteCandidateType(String remoteCandidateType) {
            this.remoteCandidateType = remoteCandidateType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRtt(long rtt) {
            // Can store values beyond int range, which parsing never produces.
            this.rtt = rtt;
        }
    }

    /**
     * Splits quality into audio and video QualityData; either stays null when its key is missing
     * or the text cannot be parsed.
     */
    public static class Quality {
        public QualityData audio;
        public QualityData video;

        /**
         * Takes JSON text, not an object. If "audio" is present but not an object, the exception
         * also skips "video", leaving both null.
         */
        public Quality(String qualityObj){
            try {
                JSONObject qualityObject = new JSONObject(qualityObj);
                if(qualityObject.has("audio")){
                    JSONObject audioObj = qualityObject.getJSONObject("audio");
                    audio = new QualityData(audioObj);
                }
                if(qualityObject.has("video")){
                    JSONObject videoObj = qualityObject.getJSONObject("video");
                    video = new QualityData(videoObj);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        public QualityData getAudio() {
            // Can return null; the same applies to getVideo.
            return audio;
        }

        public QualityData getVideo() {
            return video;
        }

        @Override
        public String toString() {
            return "VldStatsQuality{" +
                    "audio=" + audio +
                    ", video=" + video +
                    '}';
        }

        public void setAudio(QualityData audio) {
            // Setting null makes getAudio behave as if the key had been missing.
            this.audio = audio;
        }

        public void setVideo(QualityData video) {
            this.video = video;
        }
    }

    /**
     * Per-medium quality values; numeric fields default to 0 and codec to null when absent.
     */
    public static class QualityData {
        public String codec;
        /**
         * The only field here read with getLong; the others go through getInt.
         */
        public long ssrc = 0;
        public int nacks = 0;
        public int plis = 0;
        public int firs = 0;
        public int delay = 0;

        /**
         * Declared long but parsed with getInt, so parsed values fit in int while setJitter can
         * store more.
         */
        public long jitter = 0;

        public QualityData(JSONObject qualityData){
            // Reads keys in declaration order, and a failing key leaves itself and every later one
            // at its default. For example, a non-numeric "plis" leaves plis, firs, delay and
            // jitter at 0 while codec, ssrc and nacks keep their values.
            try {
                if(qualityData.has("codec")){
                    codec = qualityData.getString("codec");
                }
                if(qualityData.has("ssrc")){
                    ssrc = qualityData.getLong("ssrc");
                }
                if(qualityData.has("nacks")){
                    nacks = qualityData.getInt("nacks");
                }
                if(qualityData.has("plis")){
                    plis = qualityData.getInt("plis");
                }
                if(qualityData.has("firs")){
                    firs = qualityData.getInt("firs");
                }
                if(qualityData.has("delay")){
                    delay = qualityData.getInt("delay");
                }
                if(qualityData.has("jitter")){
                    jitter = qualityData.getInt("jitter");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getCodec() {
            return codec;
        }

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        public void setFirs(int firs) {
            this.firs = firs;
        }

        public int getFirs() {
            return firs;
        }

        public void setNacks(int nacks) {
            this.nacks = nacks;
        }

        public long getJitter() {
            return jitter;
        }

        public void setPlis(int plis) {
            this.plis = plis;
        }

        public int getNacks() {
            return nacks;
        }

        public int getPlis() {
            return plis;
        }

        public long getSsrc() {
            return ssrc;
        }

        @Override
        public String toString() {
            return "VldStatsQualityData{" +
                    "codec='" + codec + '\'' +
                    ", ssrc=" + ssrc +
                    ", nacks=" + nacks +
                    ", plis=" + plis +
                    ", firs=" + firs +
                    ", delay=" + delay +
                    ", jitter=" + jitter +
                    '}';
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public int getDelay() {
            return delay;
        }

        public void setJitter(long jitter) {
            this.jitter = jitter;
        }
    }

    /**
     * width and height stay 0 when missing or unparsable, so 0 by 0 can mean no data.
     */
    public static class Resolution{
        public int width = 0;
        public int height = 0;
        public Resolution(String resolutionObj){
            // Parses its own JSON text; invalid text leaves both dimensions 0, and a bad width
            // also skips height because both reads share one try.
            try {
                JSONObject resolution = new JSONObject(resolutionObj);
                if(resolution.has("width")){
                    width = resolution.getInt("width");
                }
                if(resolution.has("height")){
                    height = resolution.getInt("height");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        public int getHeight() {
            // 0 is also the value for a missing or unparsable height.
            return height;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public String toString() {
            return "VldStatsResolution{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Loss counters as a total plus audio and video groups of total, upload and download; all
     * seven default to 0.
     */
    public static class PacketLoss {
        public long total = 0;
        public long audioTotal = 0;
        public long audioUpload = 0;
        public long audioDownload = 0;
        public long videoTotal = 0;
        public long videoUpload = 0;
        public long videoDownload = 0;

        public PacketLoss(String packetLossObj){
            // Takes the packetLoss value as JSON text and parses it here; invalid text leaves all
            // seven counters at 0.
            try {
                JSONObject packetLoss = new JSONObject(packetLossObj);
                if(packetLoss.has("total")){
                    // The fields are long but every read uses getInt, so parsed values are limited
                    // to int range.
                    total = packetLoss.getInt("total");
                }
                // Unlike total, "audio" and "video" are fetched without a has check. With the text
                // {"total":5}, the missing "audio" throws, so total is 5 and all six other
                // counters stay 0. If only "video" is missing, the audio counters are kept and the
                // video ones stay 0.
                JSONObject audio = packetLoss.getJSONObject("audio");
                if(audio.has("total")){
                    audioTotal = audio.getInt("total");
                }
                if(audio.has("upload")){
                    audioUpload = audio.getInt("upload");
                }
                if(audio.has("download")){
                    audioDownload = audio.getInt("download");
                }
                JSONObject video = packetLoss.getJSONObject("video");
                if(video.has("total")){
                    videoTotal = video.getInt("total");
                }
                if(video.has("upload")){
                    videoUpload = video.getInt("upload");
                }
                if(video.has("download")){
                    videoDownload = video.getInt("download");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        public long getAudioDownload() {
            return audioDownload;
        }

        public long getAudioTotal() {
            return audioTotal;
        }

        public long getAudioUpload() {
            return audioUpload;
        }

        public long getTotal() {
            // Returns the top-level total as parsed; it is not computed from the audio and video
            // totals, so the three need not add up.
            return total;
        }

        public long getVideoDownload() {
            return videoDownload;
        }

        public long getVideoTotal() {
            return videoTotal;
        }

        public long getVideoUpload() {
            return videoUpload;
        }

        @Override
        public String toString() {
            return "VldStatsPacketLoss{" +
                    "total=" + total +
                    ", audioTotal=" + audioTotal +
                    ", audioUpload=" + audioUpload +
                    ", audioDownload=" + audioDownload +
                    ", videoTotal=" + videoTotal +
                    ", videoUpload=" + videoUpload +
                    ", videoDownload=" + videoDownload +
                    '}';
        }

        public void setAudioDownload(long audioDownload) {
            this.audioDownload = audioDownload;
        }

        public void setAudioTotal(long audioTotal) {
            // Sets only audioTotal; total is not recomputed.
            this.audioTotal = audioTotal;
        }

        public void setAudioUpload(long audioUpload) {
            this.audioUpload = audioUpload;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public void setVideoDownload(long videoDownload) {
            this.videoDownload = videoDownload;
        }

        public void setVideoTotal(long videoTotal) {
            this.videoTotal = videoTotal;
        }

        public void setVideoUpload(long videoUpload) {
            this.videoUpload = videoUpload;
        }
    }

    /**
     * Top-level upload and download plus audio and video pairs, all long, read with getInt and
     * defaulting to 0.
     */
    public static class Bitrate{

        public long upload = 0;
        public long download = 0;
        public long audioUpload = 0;
        public long audioDownload = 0;
        public long videoUpload = 0;
        public long videoDownload = 0;


        public Bitrate(String bitrateObj){
            // "audio" and "video" are required sub-objects. If only upload and download are
            // present, getJSONObject("audio") throws and the exception is logged; upload and
            // download keep their parsed values and the four per-medium values stay 0.
            try {
                JSONObject bitrate = new JSONObject(bitrateObj);
                if(bitrate.has("upload")){
                    upload = bitrate.getInt("upload");
                }
                if(bitrate.has("download")){
                    download = bitrate.getInt("download");
                }

                JSONObject audio = bitrate.getJSONObject("audio");
                if(audio.has("upload")){
                    audioUpload = audio.getInt("upload");
                }
                if(audio.has("download")){
                    audioDownload = audio.getInt("download");
                }
                JSONObject video = bitrate.getJSONObject("video");
                if(video.has("upload")){
                    videoUpload = video.getInt("upload");
                }
                if(video.has("download")){
                    videoDownload = video.getInt("download");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        public long getAudioDownload() {
            return audioDownload;
        }

        public long getAudioUpload() {
            return audioUpload;
        }

        public long getDownload() {
            // Read from its own key, not summed from the audio and video values.
            return download;
        }

        public long getUpload() {
            return upload;
        }

        public long getVideoDownload() {
            return videoDownload;
        }

        public long getVideoUpload() {
            return videoUpload;
        }

        @Override
        public String toString() {
            // Printed keys use underscores such as audio_upload while BandWidth prints camelCase,
            // so the two log lines differ in format.
            return "VldStatsBitrate{" +
                    "upload=" + upload +
                    ", download=" + download +
                    ", audio_upload=" + audioUpload +
                    ", audio_download=" + audioDownload +
                    ", video_upload=" + videoUpload +
                    ", video_download=" + videoDownload +
                    '}';
        }

        public void setAudioDownload(long audioDownload) {
            this.audioDownload = audioDownload;
        }

        public void setAudioUpload(long audioUpload) {
            this.audioUpload = audioUpload;
        }

        public void setDownload(long download) {
            this.download = download;
        }

        public void setUpload(long upload) {
            // Only the top-level value changes; the audio and video values are independent of it.
            this.upload = upload;
        }

        public void setVideoDownload(long videoDownload) {
            this.videoDownload = videoDownload;
        }

        public void setVideoUpload(long videoUpload) {
            this.videoUpload = videoUpload;
        }
    }

    /**
     * Parsed exactly like Bitrate but from the "bandwidth" text; all six values default to 0.
     */
    public static class BandWidth {

        public long upload = 0;
        public long download = 0;
        public long audioUpload = 0;
        public long audioDownload = 0;
        public long videoUpload = 0;
        public long videoDownload = 0;


        public BandWidth(String bandWidthObj){
            // Invalid JSON text leaves every field 0, and a missing "video" object keeps the audio
            // values but leaves both video values 0.
            try {
                JSONObject bandWidth = new JSONObject(bandWidthObj);
                if(bandWidth.has("upload")){
                    upload = bandWidth.getInt("upload");
                }
                if(bandWidth.has("download")){
                    download = bandWidth.getInt("download");
                }

                JSONObject audio = bandWidth.getJSONObject("audio");
                if(audio.has("upload")){
                    audioUpload = audio.getInt("upload");
                }
                if(audio.has("download")){
                    audioDownload = audio.getInt("download");
                }
                JSONObject video = bandWidth.getJSONObject("video");
                if(video.has("upload")){
                    videoUpload = video.getInt("upload");
                }
                if(video.has("download")){
                    videoDownload = video.getInt("download");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        public long getAudioDownload() {
            return audioDownload;
        }

        public long getAudioUpload() {
            return audioUpload;
        }

        public long getDownload() {
            return download;
        }

        public long getUpload() {
            // Returns 0 when the key was missing, the text failed to parse, or the value was 0.
            return upload;
        }

        public long getVideoDownload() {
            return videoDownload;
        }

        public long getVideoUpload() {
            return videoUpload;
        }

        @Override
        public String toString() {
            return "VldStatsBandWidth{" +
                    "upload=" + upload +
                    ", download=" + download +
                    ", audioUpload=" + audioUpload +
                    ", audioDownload=" + audioDownload +
                    ", videoUpload=" + videoUpload +
                    ", videoDownload=" + videoDownload +
                    '}';
        }

        public void setAudioDownload(long audioDownload) {
            // No coupling between fields; setting one per-medium value leaves upload and download
            // unchanged.
            this.audioDownload = audioDownload;
        }

        public void setAudioUpload(long audioUpload) {
            this.audioUpload = audioUpload;
        }

        public void setDownload(long download) {
            this.download = download;
        }

        public void setUpload(long upload) {
            this.upload = upload;
        }

        public void setVideoDownload(long videoDownload) {
            this.videoDownload = videoDownload;
        }

        public void setVideoUpload(long videoUpload) {
            this.videoUpload = videoUpload;
        }
    }

/**
 * Byte and packet counters sent and received for audio and video. Unlike the sibling classes its
 * fields are private, so they change only through the constructor and setters.
 */
public static class Statistics {

    private long audioBytesReceived;
    private long audioBytesSent;
    private long audioPacketsReceived;
    private long audioPacketsSent;
    private long videoBytesReceived;
    private long videoBytesSent;
    private long videoPacketsReceived;
    private long videoPacketsSent;

    /**
     * Unlike the other nested classes it receives an already parsed JSONObject. Both "audio" and
     * "video" are required: a missing "audio" leaves all eight counters 0, and a missing "video"
     * leaves the four video counters 0 after the audio ones are read.
     */
    public Statistics(JSONObject statisticsObj){
        try {
            JSONObject audio = statisticsObj.getJSONObject("audio");
            if(audio.has("bytesReceived")){
                // Byte counters are read with getLong. Packet counters are read with getInt, so
                // they stay within int range.
                audioBytesReceived = audio.getLong("bytesReceived");
            }
            if(audio.has("bytesSent")){
                audioBytesSent = audio.getLong("bytesSent");
            }
            if(audio.has("packetsReceived")){
                audioPacketsReceived = audio.getInt("packetsReceived");
            }
            if(audio.has("packetsSent")){
                audioPacketsSent = audio.getInt("packetsSent");
            }
            JSONObject video = statisticsObj.getJSONObject("video");
            if(video.has("bytesReceived")){
                videoBytesReceived = video.getLong("bytesReceived");
            }
            if(video.has("bytesSent")){
                videoBytesSent = video.getLong("bytesSent");
            }
            if(video.has("packetsReceived")){
                videoPacketsReceived = video.getInt("packetsReceived");
            }
            if(video.has("packetsSent")){
                videoPacketsSent = video.getInt("packetsSent");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public long getAudioBytesReceived() {
        // Reads 0 when the key was missing or parsing stopped part way.
        return audioBytesReceived;
    }

    public long getAudioBytesSent() {
        return audioBytesSent;
    }

    public long getAudioPacketsReceived() {
        // Packet counters are stored as long though parsed as int, so their getters and setters
        // share the byte counters' type.
        return audioPacketsReceived;
    }

    public long getAudioPacketsSent() {
        return audioPacketsSent;
    }

    public long getVideoBytesReceived() {
        return videoBytesReceived;
    }

    public long getVideoBytesSent() {
        return videoBytesSent;
    }

    public long getVideoPacketsReceived() {
        return videoPacketsReceived;
    }

    public long getVideoPacketsSent() {
        return videoPacketsSent;
    }

    @Override
    public String toString() {
        // Prints all eight counters, including those left at 0 by a failed parse.
        return "VldStatsStatistics{" +
                "audioBytesReceived=" + audioBytesReceived +
                ", audioBytesSent=" + audioBytesSent +
                ", audioPacketsReceived=" + audioPacketsReceived +
                ", audioPacketsSent=" + audioPacketsSent +
                ", videoBytesReceived=" + videoBytesReceived +
                ", videoBytesSent=" + videoBytesSent +
                ", videoPacketsReceived=" + videoPacketsReceived +
                ", videoPacketsSent=" + videoPacketsSent +
                '}';
    }

    public void setAudioBytesReceived(long audioBytesReceived) {
        // Every setter takes long, including packet counts that parsing limits to int range.
        this.audioBytesReceived = audioBytesReceived;
    }

    public void setAudioBytesSent(long audioBytesSent) {
        this.audioBytesSent = audioBytesSent;
    }

    public void setAudioPacketsReceived(long audioPacketsReceived) {
        this.audioPacketsReceived = audioPacketsReceived;
    }

    public void setAudioPacketsSent(long audioPacketsSent) {
        this.audioPacketsSent = audioPacketsSent;
    }

    public void setVideoBytesReceived(long videoBytesReceived) {
        this.videoBytesReceived = videoBytesReceived;
    }

    public void setVideoBytesSent(long videoBytesSent) {
        this.videoBytesSent = videoBytesSent;
    }

    public void setVideoPacketsReceived(long videoPacketsReceived) {
        this.videoPacketsReceived = videoPacketsReceived;
    }

    public void setVideoPacketsSent(long videoPacketsSent) {
        // No checks are applied; negative values are stored as given.
        this.videoPacketsSent = videoPacketsSent;
    }
}

}
