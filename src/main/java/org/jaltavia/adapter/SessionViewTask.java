package org.jaltavia.adapter;

import org.jaltavia.engine2.VideoViewHolder;
import org.jaltavia.engine2.RtcTypes.StreamView;

/**
 * Passes the code, holder and stream view to owner.adaptee.setStreamView together in a single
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
        owner.adaptee.setStreamView(code, session, view);
    }
}
