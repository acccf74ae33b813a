/*
 * Keeps the RoomInfo reference until run; owner.listener is read at run time, so whichever
 * listener is set then receives it.
 */
package org.jaltavia.adapter;

import org.jaltavia.engine2.RtcTypes.RoomInfo;

/**
 * Passes the room info for a local leave to owner.listener when the posted task runs on the
 * handler.
 */
class LeftRoomTask implements Runnable {

    final HandlerEventListener owner;
    final RoomInfo info;

    LeftRoomTask(HandlerEventListener owner_, RoomInfo info_) {
        owner = owner_;
        info = info_;
    }

    @Override
    public void run() {
        owner.listener.onLeaveRoom(info);
    }
}
