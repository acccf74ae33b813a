package com.baijiayun.groupclassui.user;

/**
 * A view of the room's users, told by OnlineUserPresenter what changed.
 */
public interface IUserInteractionListener {
    /**
     * OnlineUserPresenter delivers the room's events to these on the main thread, because it
     * observes every event there.
     */
    void notifyOnlineUserDataSetChange();

    void notifyUserDataChange();

    void notifyForbidHandUp(boolean isForbid);

    void notifyForbidStatus();

    void notifySpeakApplyResult();

    void notifyHandsUpUserDataSetChange();

    void notifyActiveUserDataChange();

    void notifyOnlineUserCountChange();

    void notifyStudyRoomSwitch();

    /** A user could not be put on the stage: every seat is taken. */
    void notifyCurrentSeatFull();

    void showBlockedUserFreeAllUI();
}
