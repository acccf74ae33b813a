/*
 * Runnable that carries a user id, a leave reason and the room info, and passes all three to
 * owner.listener.onUserLeave in that order when run.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes.RoomInfo;

class UserLeaveTask implements Runnable {

    final HandlerEventListener owner;
    final String userId;
    final int reason;
    final RoomInfo info;

    UserLeaveTask(HandlerEventListener owner_, String userId_, int reason_, RoomInfo info_) {
        owner = owner_;
        userId = userId_;
        reason = reason_;
        info = info_;
    }

    @Override
    public void run() {
        owner.listener.onUserLeave(userId, reason, info);
    }
}
