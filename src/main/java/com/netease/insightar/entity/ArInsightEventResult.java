/*
 * Carries one AR event's server-side details (id, name, size, update time, version, description,
 * image lists) together with the local path of its package and whether that copy is current, all
 * as plain setter-filled fields. The orientation starts as portrait, so an event that never sets
 * it still has one. toString prints only the id, name and local path, so sizes, lists and flags
 * stay out of log lines.
 */
package com.netease.insightar.entity;

import java.util.List;

/** An AR event as the server describes it, and where its package lies locally. */
public class ArInsightEventResult {

    /**
     * The two orientations an event can be shown in; eventOrientation starts at the first.
     */
    public enum ScreenOrientation {
        PORTRAIT,
        LANDSCAPE
    }

    private String eventId;
    private String eventName;
    private long eventSize;
    private long updateTime;
    private String localResourcePath;
    /**
     * Stored as given; this class does not derive it from the version or update time.
     */
    private boolean upToDate;
    private String eventCurVersion;
    private String eventFuncDescription;
    /**
     * Both image lists keep the reference handed in, so they are null until set and show any later
     * change made to those lists.
     */
    private List<String> eventImgUrl;
    private List<String> cloudRecoImgUrl;
    private ScreenOrientation eventOrientation = ScreenOrientation.PORTRAIT;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getEventSize() {
        return eventSize;
    }

    public void setEventSize(long eventSize) {
        this.eventSize = eventSize;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLocalResourcePath() {
        return localResourcePath;
    }

    public void setLocalResourcePath(String localResourcePath) {
        this.localResourcePath = localResourcePath;
    }

    public boolean isUpToDate() {
        return upToDate;
    }

    public void setUpToDate(boolean upToDate) {
        this.upToDate = upToDate;
    }

    public String getEventCurVersion() {
        return eventCurVersion;
    }

    public void setEventCurVersion(String eventCurVersion) {
        this.eventCurVersion = eventCurVersion;
    }

    public String getEventFuncDescription() {
        return eventFuncDescription;
    }

    public void setEventFuncDescription(String eventFuncDescription) {
        this.eventFuncDescription = eventFuncDescription;
    }

    public List<String> getEventImgUrl() {
        return eventImgUrl;
    }

    public void setEventImgUrl(List<String> eventImgUrl) {
        this.eventImgUrl = eventImgUrl;
    }

    public List<String> getCloudRecoImgUrl() {
        return cloudRecoImgUrl;
    }

    public void setCloudRecoImgUrl(List<String> cloudRecoImgUrl) {
        this.cloudRecoImgUrl = cloudRecoImgUrl;
    }

    public ScreenOrientation getEventOrientation() {
        return eventOrientation;
    }

    public void setEventOrientation(ScreenOrientation eventOrientation) {
        this.eventOrientation = eventOrientation;
    }

    @Override
    public String toString() {
        return "ArInsightEventResult{eventId=" + eventId + ", eventName=" + eventName
                + ", localResourcePath=" + localResourcePath + "}";
    }
}
