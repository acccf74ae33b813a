/*
 * Runnable that carries a room id and passes it to owner.listener.onRoomClosed when run.
 */
package org.jaltavia.adapter;

class RoomClosedTask implements Runnable {

    final HandlerEventListener owner;
    final String roomId;

    RoomClosedTask(HandlerEventListener owner_, String rid_) {
        owner = owner_;
        roomId = rid_;
    }

    @Override
    public void run() {
        owner.listener.onRoomClosed(roomId);
    }
}
