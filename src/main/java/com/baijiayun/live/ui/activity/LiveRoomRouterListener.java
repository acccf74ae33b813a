package com.baijiayun.live.ui.activity;

/**
 * What the panels and dialogs of the tablet room ask of their activity.
 */
public interface LiveRoomRouterListener {
    /** Closes the comment dialog if it is showing. */
    void dismissCommentDialog();
}
