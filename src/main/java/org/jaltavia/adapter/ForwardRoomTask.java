package org.jaltavia.adapter;

/**
 * Asks owner.adaptee to forward to the given room when the task runs.
 */
class ForwardRoomTask implements Runnable {

    final BrtcAdapter owner;
    final String roomId;

    ForwardRoomTask(BrtcAdapter owner_, String rid_) {
        owner = owner_;
        roomId = rid_;
    }

    @Override
    public void run() {
        owner.adaptee.forwardRoom(roomId);
    }
}
