package org.jaltavia.engine2.model;

/**
 * The local device in a room, known by its numeric user id.
 */
public class DeviceInfo {
    /**
     * Fixed at construction, so a device keeps one user id.
     */
    private final int userId;

    public DeviceInfo(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
