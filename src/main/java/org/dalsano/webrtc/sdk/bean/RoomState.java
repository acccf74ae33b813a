/*
 * Carries a room's settings as nullable values. Each flag is a boxed Boolean and each text field a
 * String, so null can stand for a setting that was not given. Fields are public and also exposed
 * through getters marked for native callers. The no-argument constructor leaves every field null,
 * while the ten-argument one, also marked for native use, sets them all at once.
 */
package org.dalsano.webrtc.sdk.bean;

import org.dalsano.webrtc.CalledFromNative;

public class RoomState {
    public Boolean recording = null;
    public Boolean muted = null;
    public Boolean locked = null;
    public Boolean audioEnabled = null;
    public Boolean videoEnabled = null;
    public String title = null;
    public String owner = null;
    public String topic = null;
    public Boolean hidden = null;
    public Boolean publicRoom = null;

    public RoomState() {
    }

    @CalledFromNative
    public Boolean getRecording() {
        return recording;
    }

    @CalledFromNative
    public String getOwner() {
        return owner;
    }

    @CalledFromNative
    public Boolean getAudioEnabled() {
        return audioEnabled;
    }

    @CalledFromNative
    public Boolean getHidden() {
        return hidden;
    }

    @CalledFromNative
    public String getTopic() {
        return topic;
    }

    @CalledFromNative
    public Boolean getLocked() {
        return locked;
    }

    @CalledFromNative
    public String getTitle() {
        return title;
    }

    @CalledFromNative
    public Boolean getVideoEnabled() {
        return videoEnabled;
    }

    @CalledFromNative
    public Boolean getPublicRoom() {
        return publicRoom;
    }

    @CalledFromNative
    public Boolean getMuted() {
        return muted;
    }

    /**
     * Arguments are positional and several share the Boolean type, so the caller's order must
     * match this list exactly.
     */
    @CalledFromNative
    public RoomState(Boolean recording, Boolean muted, Boolean locked, Boolean audioEnabled,
                     Boolean videoEnabled, String title, String owner, String topic, Boolean hidden, Boolean publicRoom) {
        this.recording = recording;
        this.muted = muted;
        this.locked = locked;
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
        this.title = title;
        this.owner = owner;
        this.topic = topic;
        this.hidden = hidden;
        this.publicRoom = publicRoom;
    }
    

}
