/*
 * Describes one remote peer: its identity, media and activity flags, timing and quality figures,
 * SDP text and IP, plus a VloudUser.User built from an info string. Native code creates instances
 * through the private constructor. After that, each is a plain mutable record: every field has a
 * public getter and a setter without checks, so all holders of one instance see each other's
 * changes.
 */
package org.dalsano.webrtc.sdk.bean;

import org.dalsano.webrtc.CalledFromNative;
import org.dalsano.webrtc.sdk.VloudUser;

public class PeerInfo {

    private String peerId;
    private String name;
    private String avatarUrl;
    private int rank;
    private boolean muted;
    private boolean videoMuted;
    private long joinTime;
    private long updateTime;
    private long pingTime;
    private int streamCount;
    private int quality;
    private String sdp;
    private String ip;
    private boolean screenSharing;
    private boolean hasVideo;
    private boolean hasAudio;
    private boolean speaking;
    private boolean recording;
    private boolean visible;
    /**
     * Never null right after construction, because the constructor always assigns a new instance.
     * setUser, however, accepts any value.
     */
    private VloudUser.User user;

    /**
     * The boolean parameters come in a different order from the field declarations (screenSharing,
     * speaking, videoMuted, hasAudio, hasVideo, recording, visible). The native caller's argument
     * order must follow this signature, not the field list.
     */
    @CalledFromNative
    private PeerInfo(String peerId, String name,
                     String avatarUrl, int rank, boolean muted, long joinTime,
                     long updateTime, long pingTime, int streamCount, int quality, String sdp, String ip,
                     boolean screenSharing, boolean speaking, boolean videoMuted, boolean hasAudio, boolean hasVideo, boolean recording, boolean visible, String info) {
        this.peerId = peerId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.rank = rank;
        this.muted = muted;
        this.joinTime = joinTime;
        this.updateTime = updateTime;
        this.pingTime = pingTime;
        this.streamCount = streamCount;
        this.quality = quality;
        this.sdp = sdp;
        this.ip = ip;
        this.screenSharing = screenSharing;
        this.speaking = speaking;
        this.videoMuted = videoMuted;
        this.hasAudio = hasAudio;
        this.hasVideo = hasVideo;
        this.recording = recording;
        this.visible = visible;
        // A new VloudUser.User is made from the info string for each peer. setUser can later
        // replace it.
        this.user = new VloudUser.User(info);
    }

    public String getName() {
        return name;
    }

    public void setPingTime(long pingTime) {
        this.pingTime = pingTime;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getPingTime() {
        return pingTime;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getIp() {
        return ip;
    }

    public int getQuality() {
        return quality;
    }

    public VloudUser.User getUser() {
        return user;
    }

    public String getPeerId() {
        return peerId;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Boolean accessors here use a get prefix rather than is, so code or tools looking for isX
     * names will not find them.
     */
    public boolean getScreenSharing() {
        return screenSharing;
    }

    public boolean getHasVideo() {
        return hasVideo;
    }

    public boolean getRecording() {
        return recording;
    }

    public boolean getVideoMuted() {
        return videoMuted;
    }

    public boolean getMuted() {
        return muted;
    }

    public boolean getHasAudio() {
        return hasAudio;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getSpeaking() {
        return speaking;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSdp() {
        return sdp;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public int getStreamCount() {
        return streamCount;
    }

    public void setStreamCount(int streamCount) {
        this.streamCount = streamCount;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setScreenSharing(boolean screenSharing) {
        this.screenSharing = screenSharing;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setUser(VloudUser.User user) {
        this.user = user;
    }
}
