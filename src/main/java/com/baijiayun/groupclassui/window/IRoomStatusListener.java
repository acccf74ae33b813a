package com.baijiayun.groupclassui.window;

/**
 * Hears whether the room is active (entered and connected) or not.
 */
public interface IRoomStatusListener {
    /**
     * Returns true when the change was handled now, false when it was kept for later.
     */
    boolean onRoomStatusChange(boolean active);
}
