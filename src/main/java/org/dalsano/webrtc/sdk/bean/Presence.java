/*
 * Keeps a user's presence attributes in Java alongside a native handle held as a long. Native code
 * creates the object with a user id and a handle, and the other attributes keep their defaults
 * until update or the individual setters fill them. close sets the handle to 0. After that, every
 * getter, every setter and update throw IllegalStateException, so all use must happen before
 * close.
 */
package org.dalsano.webrtc.sdk.bean;

import org.dalsano.webrtc.CalledFromNative;

public class Presence {

    private String userId;
    private String nickname;
    private String deviceId;
    private long lastSeenTime;
    private boolean online;
    private String status;
    private long duration;
    private String group;
    private String region;
    private String extra;
    /**
     * Zero marks the object as closed. A non-zero value is only stored and returned in Java, never
     * dereferenced.
     */
    private long nativePointer;

    @CalledFromNative
    private Presence(String userId, long nativePointer) {
        this.userId = userId;
        this.nativePointer = nativePointer;
    }

    /**
     * Every accessor calls this first. If native code passed a handle of 0, the object counts as
     * closed from the start.
     */
    private void ensureOpen() {
        if (nativePointer == 0) {
            throw new IllegalStateException("nativePresence has been close.");
        }
    }

    public void update(String userId, String nickname, String deviceId, long lastSeenTime,
                       boolean online, String status, long duration, String group, String region,
                       String extra) {
        // The check runs before any assignment, so a call on a closed object leaves all ten fields
        // unchanged.
        ensureOpen();
        this.userId = userId;
        this.nickname = nickname;
        this.deviceId = deviceId;
        this.lastSeenTime = lastSeenTime;
        this.online = online;
        this.status = status;
        this.duration = duration;
        this.group = group;
        this.region = region;
        this.extra = extra;
    }

    public void setLastSeenTime(long lastSeenTime) {
        ensureOpen();
        this.lastSeenTime = lastSeenTime;
    }

    public String getNickname() {
        ensureOpen();
        return nickname;
    }

    public void setStatus(String status) {
        ensureOpen();
        this.status = status;
    }

    public void setUserId(String userId) {
        ensureOpen();
        this.userId = userId;
    }

    /**
     * Because ensureOpen runs first, this never returns 0.
     */
    public long getNativePointer() {
        ensureOpen();
        return nativePointer;
    }

    public String getUserId() {
        ensureOpen();
        return userId;
    }

    public String getRegion() {
        ensureOpen();
        return region;
    }

    public long getLastSeenTime() {
        ensureOpen();
        return lastSeenTime;
    }

    public String getDeviceId() {
        ensureOpen();
        return deviceId;
    }

    public boolean getOnline() {
        ensureOpen();
        return online;
    }

    /**
     * Skips ensureOpen, so repeated calls do no harm. It only clears the handle and leaves the
     * stored attributes in place.
     */
    public void close() {
        nativePointer = 0;
    }

    public String getExtra() {
        ensureOpen();
        return extra;
    }

    public void setNickname(String nickname) {
        ensureOpen();
        this.nickname = nickname;
    }

    public long getDuration() {
        ensureOpen();
        return duration;
    }

    public String getStatus() {
        ensureOpen();
        return status;
    }

    public void setRegion(String region) {
        ensureOpen();
        this.region = region;
    }

    public void setDeviceId(String deviceId) {
        ensureOpen();
        this.deviceId = deviceId;
    }

    public void setExtra(String extra) {
        ensureOpen();
        this.extra = extra;
    }

    public void setOnline(boolean online) {
        ensureOpen();
        this.online = online;
    }

    public void setDuration(long duration) {
        ensureOpen();
        this.duration = duration;
    }

    public String getGroup() {
        ensureOpen();
        return group;
    }

    public void setGroup(String group) {
        ensureOpen();
        this.group = group;
    }
}
