package com.baijiayun.bjyrtcengine.Defines;

/**
 * A user in a BRTC room, by engine id, with whether audio and video are available and whether
 * their publish result has been reported.
 */
public class BRTCPeer {
    /**
     * This is the engine id. For a session type other than 0 it differs from the room uid;
     * Enums.convertBRTCUidToBJYUid gives the room uid.
     */
    private final int uid;
    private boolean audioAttach;
    private boolean videoAttach;
    /**
     * False until a caller sets it, so a peer's publish result can be reported once.
     */
    private boolean hasFiredPublishResult;

    public BRTCPeer(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public boolean isAudioAttach() {
        return audioAttach;
    }

    public void setAudioAttach(boolean audioAttach) {
        this.audioAttach = audioAttach;
    }

    public boolean isVideoAttach() {
        return videoAttach;
    }

    public void setVideoAttach(boolean videoAttach) {
        this.videoAttach = videoAttach;
    }

    public boolean hasFiredPublishResult() {
        return hasFiredPublishResult;
    }

    public void setHasFiredPublishResult(boolean hasFiredPublishResult) {
        this.hasFiredPublishResult = hasFiredPublishResult;
    }
}
