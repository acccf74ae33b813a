package org.jaltavia.adapter;

import org.jaltavia.engine2.VideoViewHolder;

/**
 * Hands the given holder to owner.adaptee.setVideoViewHolder when the task runs.
 */
class SessionDispatchTask implements Runnable {

    final BrtcAdapter owner;
    final VideoViewHolder session;

    SessionDispatchTask(BrtcAdapter owner_, VideoViewHolder session_) {
        owner = owner_;
        session = session_;
    }

    @Override
    public void run() {
        owner.adaptee.setVideoViewHolder(session);
    }
}
