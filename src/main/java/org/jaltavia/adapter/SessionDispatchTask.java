package org.jaltavia.adapter;

import org.jaltavia.core.VideoViewHolder;

/**
 * Attaches the given holder as owner.adaptee's delegate when the task runs.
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
        owner.adaptee.setDelegate(session);
    }
}
