/*
 * A video's size for a user id and session type, with equality and hash over all four fields so
 * that identical size reports compare equal.
 */
package com.baijiayun.livecore.models;

public class LPVideoSizeModel {
    public String userId;
    public int sessionType;
    public int width;
    public int height;

    public LPVideoSizeModel(String userId, int sessionType, int width, int height) {
        this.userId = userId;
        this.sessionType = sessionType;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LPVideoSizeModel)) return false;
        LPVideoSizeModel m = (LPVideoSizeModel) o;
        // Example: ("u", 0, 640, 480) equals another ("u", 0, 640, 480) but not one with height
        // 360.
        return sessionType == m.sessionType && width == m.width && height == m.height && java.util.Objects.equals(userId, m.userId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(userId, sessionType, width, height);
    }
}
