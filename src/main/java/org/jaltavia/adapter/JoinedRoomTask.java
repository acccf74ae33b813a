/*
 * Runnable that keeps a room id, a user id and the join info, then passes all three to
 * owner.listener.onJoinedRoom when run.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.model.info.RoomJoinInfo;

class JoinedRoomTask implements Runnable {

    final HandlerEventListener owner;
    final String roomId;
    final int userId;
    final RoomJoinInfo info;

    JoinedRoomTask(HandlerEventListener owner_, String rid_, int uid_, RoomJoinInfo info_) {
        owner = owner_;
        roomId = rid_;
        userId = uid_;
        info = info_;
    }

    @Override
    public void run() {
        owner.listener.onJoinedRoom(roomId, userId, info);
    }
}
