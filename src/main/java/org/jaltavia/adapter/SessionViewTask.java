package org.jaltavia.adapter;

import org.jaltavia.core.VideoViewHolder;
import org.jaltavia.core.common.StreamView;

/**
 * Passes the code, holder and stream view to owner.adaptee.setSessionView together in a single
 * call when the posted task runs.
 */
class SessionViewTask implements Runnable {

    final BrtcAdapter owner;
    final int code;
    final VideoViewHolder session;
    final StreamView view;

    SessionViewTask(BrtcAdapter owner_, int code_, VideoViewHolder s_, StreamView v_) {
        owner = owner_;
        code = code_;
        session = s_;
        view = v_;
    }

    @Override
    public void run() {
        owner.adaptee.setSessionView(code, session, view);
    }
}
