/*
 * Mutable record of one user in a room. The id and stream id are fixed at construction. Available
 * and muted flags for audio and video are kept apart, so a user can have a medium available and
 * still muted. Anchor defaults to true.
 */
package org.jaltavia.engine2.model.info;

/**
 * What an engine knows of one user in the room: which media are available or muted, and whether
 * the user is an anchor (publishes).
 */
public class UserInfo {
    private final String userId;
    private final String streamId;
    /**
     * Media flags start false until an engine reports them.
     */
    private boolean videoAvailable;
    private boolean audioAvailable;
    private boolean subStreamEnabled;
    private boolean screenEnabled;
    /**
     * A new user counts as an anchor until setAnchor(false) is called.
     */
    private boolean anchor = true;
    private boolean audioMuted;
    private boolean videoMuted;

    public UserInfo(String userId, String streamId) {
        this.userId = userId;
        this.streamId = streamId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    public boolean isAudioAvailable() {
        return audioAvailable;
    }

    public void setAudioAvailable(boolean audioAvailable) {
        this.audioAvailable = audioAvailable;
    }

    public boolean isSubStreamEnabled() {
        return subStreamEnabled;
    }

    public void setSubStreamEnabled(boolean subStreamEnabled) {
        this.subStreamEnabled = subStreamEnabled;
    }

    public boolean isScreenEnabled() {
        return screenEnabled;
    }

    public void setScreenEnabled(boolean screenEnabled) {
        this.screenEnabled = screenEnabled;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }
}
