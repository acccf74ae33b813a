package org.jaltavia.adapter;

import org.jaltavia.engine2.VideoViewHolder;

/**
 * Hands the code and holder pair to owner.adaptee.setViewHolderAt when the posted task runs on the
 * handler.
 */
class SessionViewDispatchTask implements Runnable {

    final BrtcAdapter owner;
    final int code;
    final VideoViewHolder session;

    SessionViewDispatchTask(BrtcAdapter owner_, int code_, VideoViewHolder s_) {
        owner = owner_;
        code = code_;
        session = s_;
    }

    @Override
    public void run() {
        owner.adaptee.setViewHolderAt(code, session);
    }
}
